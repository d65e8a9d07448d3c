package unnamed;

import net.bytebuddy.implementation.bytecode.StackSize;

/**
 * A single-opcode instruction and the stack size of the value it pushes (ByteBuddy's array access:
 * the load opcode of an element type and that type's size).
 */
public final class InsnSpec {
    public final int opcode;
    public final StackSize effect;

    public InsnSpec(int opcode, StackSize effect) {
        this.opcode = opcode;
        this.effect = effect;
    }
}
