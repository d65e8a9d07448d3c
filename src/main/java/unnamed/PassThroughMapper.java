package unnamed;

/**
 * A converter that returns the value unchanged.
 */
public enum PassThroughMapper implements ValueConverter {
    INSTANCE;

    @Override
    public final Object convert(Config conversionContext, Object source) {
        // Returns the same reference, never a copy.
        return source;
    }
}
