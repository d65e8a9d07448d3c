package unnamed;

/**
 * Represents a stack manipulation that always produces an illegal stack and, thus, is illegal.
 */
public enum IllegalStackManipulation implements Instruction {

    /**
     * The singleton instance.
     */
    INSTANCE;

    @Override
    public final boolean isValid() {
        return false;
    }

    @Override
    public final StackSize apply(Context methodVisitor, SignatureResolver signatureResolver) {
        throw new IllegalStateException("An illegal stack manipulation must not be applied");
    }
}
