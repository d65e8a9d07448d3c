/*
 * Declares a validity check, a bytecode step that writes to a MethodVisitor and reports its stack
 * size, and getLock's object; implementers decide how these relate.
 */
package unnamed;

import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.jar.asm.MethodVisitor;

/**
 * A stack manipulation that is applied under a lock of its own.
 */
public interface LockableInstruction {

    boolean isValid();

    StackManipulation.Size resolve(MethodVisitor methodVisitor, Implementation.Context implementationContext);

    Object getLock();
}
