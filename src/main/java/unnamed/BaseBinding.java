/*
 * Holds what an inlined enter advice is bound with, and through bind wraps the instrumented
 * method's visitor so that advice code visited through the wrapper is written inline. The wrapper
 * swallows the advice's code start, maxima and end. Each return becomes a jump to a label placed
 * where the advice ends, so control continues after the advice instead of leaving the method.
 * Subclasses supply the advice's return type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import net.bytebuddy.asm.Advice;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDefinition;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.jar.asm.ClassReader;
import net.bytebuddy.jar.asm.Label;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.jar.asm.Opcodes;

// Advice's inlined enter advice (Dispatcher.Inlining.Resolved.ForMethodEnter, protected in ByteBuddy) as ReturnBinding
// extends it: bind gives the visitor the advice method's code is written through into the instrumented method, its
// returns turned into a jump past its end; the instrumented method's own start and end are not the advice's.
public abstract class BaseBinding {
    public final MethodDescription.InDefinedShape method;
    public final Advice.PostProcessor postProcessor;
    public final HashMap namedTypes;
    public final ArrayList userFactories;
    public final TypeDefinition exitType;
    public final ClassReader classReader;

    public BaseBinding(MethodDescription.InDefinedShape method, Advice.PostProcessor postProcessor, HashMap namedTypes,
            ArrayList userFactories, TypeDefinition exitType, ClassReader classReader) {
        this.method = method;
        this.postProcessor = postProcessor;
        this.namedTypes = namedTypes;
        this.userFactories = userFactories;
        this.exitType = exitType;
        this.classReader = classReader;
    }

    public abstract TypeDefinition returnType();

    public MethodVisitor bind(final MethodVisitor methodVisitor, SignatureResolver context, Resolver assigner,
            Advice.ArgumentHandler.ForAdvice argumentHandler, Options methodSizeHandler,
            Advice.StackMapFrameHandler.ForAdvice frameHandler, TypeDescription instrumentedType,
            MethodDescription instrumentedMethod, Chain suppressionHandler, Frame relocationHandler) {
        // A new label is made for each bind call and every return in the advice jumps to it. For
        // example, an advice with an early RETURN and a final RETURN yields two GOTOs to the same
        // point.
        final Label endOfAdvice = new Label();
        return new MethodVisitor(Opcodes.ASM9, methodVisitor) {
            @Override
            public void visitCode() {
                // The instrumented method's code has begun already.
            }

            @Override
            public void visitInsn(int opcode) {
                // IRETURN through RETURN covers all six typed returns. A real return would end the
                // instrumented method, so it becomes a jump, and any returned value stays on the
                // operand stack.
                if (opcode >= Opcodes.IRETURN && opcode <= Opcodes.RETURN) {
                    methodVisitor.visitJumpInsn(Opcodes.GOTO, endOfAdvice);
                } else {
                    methodVisitor.visitInsn(opcode);
                }
            }

            @Override
            public void visitMaxs(int stackSize, int localVariableLength) {
                // The advice's maxima are not forwarded, since visitMaxs would close the
                // instrumented method. Instead, the end label is placed here, after the advice's
                // last instruction.
                methodVisitor.visitLabel(endOfAdvice);
            }

            @Override
            public void visitEnd() {
            }
        };
    }
}
