/*
 * Emits method bodies that only return a default: zero for primitive return types, nothing for
 * void and null for references. The constructor passes fixed extras, a no-op handler and an empty
 * list, to BytecodeAppender, and the three lifecycle hooks do nothing, so generateReturn is the
 * only place this class produces output.
 */
package unnamed;

import java.util.Collections;

import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.jar.asm.MethodVisitor;

public final class ReturnValueGenerator extends BytecodeAppender {

    public ReturnValueGenerator(MethodVisitor classContext, SignatureResolver signatureResolver, Resolver resolver, StackManipulation instruction,
                                TypeDescription config, MethodDescription parameterList2, EnterDispatcher enterDispatcher, int writerFlags, int readerFlags) {
        super(classContext, signatureResolver, resolver, instruction, config, parameterList2, enterDispatcher, NoOpHandler.INSTANCE,
                Collections.emptyList(), writerFlags, readerFlags);
    }

    @Override
    public final void generateReturn(MethodVisitor methodVisitor) {
        MethodDescription methodWrapper = this.instrumentedMethod;
        // boolean, byte, short and char occupy an int slot on the JVM stack, so all of them share
        // the int constant and return.
        if (methodWrapper.getReturnType().represents(boolean.class) ||
                methodWrapper.getReturnType().represents(byte.class) ||
                methodWrapper.getReturnType().represents(short.class) ||
                methodWrapper.getReturnType().represents(char.class) ||
                methodWrapper.getReturnType().represents(int.class)) {
            // Opcode 3 pushes int 0 and 172 returns an int; below, 9/173, 11/174 and 14/175 do the
            // same for long, float and double.
            methodVisitor.visitInsn(3);
            methodVisitor.visitInsn(172);
        } else if (methodWrapper.getReturnType().represents(long.class)) {
            methodVisitor.visitInsn(9);
            methodVisitor.visitInsn(173);
        } else if (methodWrapper.getReturnType().represents(float.class)) {
            methodVisitor.visitInsn(11);
            methodVisitor.visitInsn(174);
        } else if (methodWrapper.getReturnType().represents(double.class)) {
            methodVisitor.visitInsn(14);
            methodVisitor.visitInsn(175);
        } else if (methodWrapper.getReturnType().represents(void.class)) {
            // 177 returns from a void method with no value pushed.
            methodVisitor.visitInsn(177);
        } else {
            // Any other type, arrays included, gets null pushed by 1 and returned as a reference
            // by 176.
            methodVisitor.visitInsn(1);
            methodVisitor.visitInsn(176);
        }

    }

    @Override
    public final void onLoad() {
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onCommit() {
    }
}
