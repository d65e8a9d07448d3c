package unnamed;

/**
 * A handler that doesn't do anything.
 */
public enum NoOpHandler implements Modifier, Chain {
    /**
     * Single shared instance; every step is a no-op and binding returns itself.
     */
    INSTANCE;

    private NoOpHandler() {}

    @Override
    public final void apply(Context2 ctx, SignatureResolver input, Options output, Holder value, ReflectType type) {}

    @Override
    public final Chain bind(Instruction rule) {
        // Binding keeps the same no-op chain.
        return this;
    }

    @Override
    public final void begin(Context2 ctx) {}

    @Override
    public final void end(Context2 ctx) {}

    @Override
    public final void finish(Context2 ctx, SignatureResolver resolver, Options targetBuilder, Holder value, ReflectType type) {}
}
