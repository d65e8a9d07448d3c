/*
 * Maps a parameter's generic type to the type description used for it.
 */
package unnamed;

import net.bytebuddy.description.type.TypeDescription;

/**
 * Resolves the type to use for a parameter of the given generic type.
 */
public interface ParameterResolver {

    TypeDescription resolve(TypeDescription.Generic parameterType);
}
