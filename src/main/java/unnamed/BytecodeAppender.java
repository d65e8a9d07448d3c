/*
 * Base for method visitors that weave advice into a method while ASM writes it: it keeps
 * everything the advice needs, forwards every event to the wrapped visitor, and fires three hooks
 * at fixed points of the method. Subclasses supply the hooks and generateReturn.
 */
package unnamed;

import java.util.List;

import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.jar.asm.Opcodes;

// Advice's method visitor of an instrumented method (AdviceVisitor, protected in ByteBuddy) as ReturnValueGenerator
// extends it: it writes to the given visitor and calls the user code hooks before and after the method's start and
// at its end; generateReturn writes what a skipped method returns.
public abstract class BytecodeAppender extends MethodVisitor {
    public final SignatureResolver implementationContext;
    public final Resolver assigner;
    public final StackManipulation exceptionHandler;
    public final TypeDescription instrumentedType;
    public final MethodDescription instrumentedMethod;
    public final EnterDispatcher methodEnter;
    public final ExitDispatcher methodExit;
    public final List postMethodTypes;
    public final int writerFlags;
    public final int readerFlags;

    public BytecodeAppender(MethodVisitor methodVisitor, SignatureResolver implementationContext, Resolver assigner,
            StackManipulation exceptionHandler, TypeDescription instrumentedType, MethodDescription instrumentedMethod,
            EnterDispatcher methodEnter, ExitDispatcher methodExit, List postMethodTypes, int writerFlags,
            int readerFlags) {
        // Declares ASM9 as the API level, which sets the visitor features ASM lets this visitor
        // handle.
        super(Opcodes.ASM9, methodVisitor);
        this.implementationContext = implementationContext;
        this.assigner = assigner;
        this.exceptionHandler = exceptionHandler;
        this.instrumentedType = instrumentedType;
        this.instrumentedMethod = instrumentedMethod;
        this.methodEnter = methodEnter;
        this.methodExit = methodExit;
        this.postMethodTypes = postMethodTypes;
        this.writerFlags = writerFlags;
        this.readerFlags = readerFlags;
    }

    @Override
    public void visitCode() {
        // super.visitCode goes first so the hooks' code lands after the start of the method body;
        // onLoad always runs before onFinish.
        super.visitCode();
        onLoad();
        onFinish();
    }

    @Override
    public void visitMaxs(int stackSize, int localVariableLength) {
        // onCommit runs before super.visitMaxs because visitMaxs closes the code section, and code
        // written after it would not belong to the method.
        onCommit();
        super.visitMaxs(stackSize, localVariableLength);
    }

    public abstract void generateReturn(MethodVisitor methodVisitor);

    public abstract void onLoad();

    public abstract void onFinish();

    public abstract void onCommit();
}
