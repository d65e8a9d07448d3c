/*
 * Stack manipulations that each emit a single duplicate-and-insert instruction, copying the
 * one-slot value on top of the operand stack to a place beneath the value under it.
 */
package unnamed;

import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.implementation.bytecode.StackSize;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.jar.asm.Opcodes;

/**
 * ByteBuddy's duplication of a single-slot value flipped over the value below it (Duplication.WithFlip,
 * protected there), as FlipSpec picks it by the stack size of the value below: one slot or two.
 */
public enum FlipOp implements StackManipulation {
    SINGLE_SINGLE(Opcodes.DUP_X1),
    /**
     * DUP_X2 reaches past a two-slot value, a long or double, lying beneath the top value.
     */
    SINGLE_DOUBLE(Opcodes.DUP_X2);

    public final int opcode;

    FlipOp(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public StackManipulation.Size apply(MethodVisitor methodVisitor, Implementation.Context implementationContext) {
        methodVisitor.visitInsn(opcode);
        // The stack grows by exactly one slot, the copy, whichever instruction is emitted.
        return StackSize.SINGLE.toIncreasingSize();
    }
}
