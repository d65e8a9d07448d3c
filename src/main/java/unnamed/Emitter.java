/*
 * An abstract step of byte-code generation. Each subclass writes its instructions to the visitor,
 * using the resolver for signatures, and returns the resulting stack size change.
 */
package unnamed;

import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.jar.asm.MethodVisitor;

/**
 * A piece of byte code that writes itself to a method visitor and reports its effect on the
 * operand stack (ByteBuddy's stack manipulation, applied with this model's context).
 */
public abstract class Emitter {
    public abstract StackManipulation.Size emit(MethodVisitor visitor, SignatureResolver resolver);
}
