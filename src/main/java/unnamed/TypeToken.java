/*
 * Represents a parsed signature type that is converted only when asked. toGenericType builds the
 * ReflectType from a pool, an annotation source, a name and a variable map, while the other two
 * methods answer questions about the token without building it.
 */
package unnamed;

import java.util.Map;
import net.bytebuddy.description.annotation.AnnotationSource;
import net.bytebuddy.pool.TypePool;

/**
 * A generic type read from a class file signature, turned into a {@link ReflectType} on demand
 * (ByteBuddy's type pool generic type token).
 */
public interface TypeToken {
    boolean isPrimaryBound(TypePool typePool);

    ReflectType toGenericType(TypePool typePool, AnnotationSource annotations, String name, Map annotatedTypeVariables);

    String getOwnerName();
}
