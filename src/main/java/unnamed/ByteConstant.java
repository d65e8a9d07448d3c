/*
 * Emits one BIPUSH instruction that pushes a fixed byte onto the operand stack and reports a
 * growth of one stack slot. Equality and hashing follow only the byte value and the exact class.
 */
package unnamed;

import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.bytecode.StackSize;

public final class ByteConstant extends StackManipulation.AbstractBase {

    public final byte value;

    public ByteConstant(byte value) {
        this.value = value;
    }

    @Override
    public final StackManipulation.Size apply(MethodVisitor methodVisitor, Implementation.Context implementationContext) {
        // 16 is the BIPUSH opcode
        methodVisitor.visitIntInsn(16, value);
        return StackSize.SINGLE.toIncreasingSize();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        else if (other == null || getClass() != other.getClass())
            return false;
        ByteConstant byteConstant = (ByteConstant) other;
        return value == byteConstant.value;
    }

    @Override
    public final int hashCode() {
        int result = ByteConstant.class.hashCode();
        // The byte widens to int with its sign kept; e.g. value -1 gives the class hash times 31
        // minus 1.
        return 31 * result + value;
    }

}
