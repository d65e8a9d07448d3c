package unnamed;

import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.asm.Advice;

/**
 * A target with fixed read and write instructions that cannot be incremented.
 */
public final class ConstantValue implements Advice.OffsetMapping.Target {

    /**
     * The instruction for reading the value.
     */
    public final StackManipulation first;

    /**
     * The instruction for writing the value.
     */
    public final StackManipulation second;

    /**
     * Creates a new constant value.
     *
     * @param first  The instruction for reading the value.
     * @param second The instruction for writing the value.
     */
    public ConstantValue(StackManipulation first, StackManipulation second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final StackManipulation resolveRead() {
        return first;
    }

    @Override
    public final StackManipulation resolveWrite() {
        return second;
    }

    @Override
    public final StackManipulation resolveIncrement(int value) {
        // Reading and writing are allowed, but incrementing always fails.
        throw new IllegalStateException("Cannot increment mutable constant value: " + second);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (getClass() != other.getClass()) {
            return false;
        }
        ConstantValue constantValue = (ConstantValue) other;
        // Two values are equal only when both their read and write instructions match.
        return first.equals(constantValue.first)
                && second.equals(constantValue.second);
    }

    @Override
    public final int hashCode() {
        // The class hash is mixed in so that other target types with the same instructions hash
        // apart.
        int result = getClass().hashCode();
        result = 31 * result + first.hashCode();
        result = 31 * result + second.hashCode();
        return result;
    }
}
