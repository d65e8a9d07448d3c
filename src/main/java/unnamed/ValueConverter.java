/*
 * Converts one source value, using the target type as context.
 */
package unnamed;

import net.bytebuddy.description.type.TypeDescription;

/**
 * Converts a value for a type (see {@link PassThroughMapper}).
 */
public interface ValueConverter {
    Object convert(TypeDescription conversionContext, Object source);
}
