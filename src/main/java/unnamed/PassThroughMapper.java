package unnamed;

import net.bytebuddy.description.type.TypeDescription;

/**
 * A converter that returns the value unchanged.
 */
public enum PassThroughMapper implements ValueConverter {
    INSTANCE;

    @Override
    public final Object convert(TypeDescription conversionContext, Object source) {
        // Returns the same reference, never a copy.
        return source;
    }
}
