package unnamed;

public enum UnsupportedResolver implements TypeAccessResolver {
    INSTANCE;

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final Instruction emptyFor(Config type) {
        return IllegalStackManipulation.INSTANCE;
    }

    @Override
    public final Instruction emptyForType(Config type) {
        return IllegalStackManipulation.INSTANCE;
    }

    @Override
    public final StackSize resolve(CodeWriter writer,
                                   SignatureResolver resolver) {
        IllegalStackManipulation.INSTANCE.apply(writer, resolver);
        throw null;
    }
}
