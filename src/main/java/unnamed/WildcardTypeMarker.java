/*
 * Singleton type token for an unbound wildcard. It builds a lazy wildcard generic type, replacing
 * a null annotation map with an empty one. It throws IllegalStateException when asked for a bound
 * or an owner name.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import net.bytebuddy.description.annotation.AnnotationSource;
import net.bytebuddy.pool.TypePool;

public enum WildcardTypeMarker implements TypeToken {

    INSTANCE;

    @Override
    public final boolean isPrimaryBound(TypePool typeVariable) {
        throw new IllegalStateException("A wildcard type cannot be a type variable bound: " + this);
    }

    @Override
    public final ReflectType toGenericType(TypePool typeVariable, AnnotationSource annotations, String name, Map annotatedTypeVariables) {
        return new LazyWildcardType(typeVariable, name, annotatedTypeVariables == null ? Collections.emptyMap() : annotatedTypeVariables, 1);
    }

    @Override
    public final String getOwnerName() {
        throw new IllegalStateException("An unbound wildcard cannot be the owner of a nested type: " + this);
    }

}
