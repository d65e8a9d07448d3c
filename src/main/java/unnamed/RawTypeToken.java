/*
 * Stands for a class named without type arguments. The name is only looked up in the type pool
 * when a bound check is asked for; building the generic type passes it on unresolved.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import net.bytebuddy.description.annotation.AnnotationSource;
import net.bytebuddy.pool.TypePool;

/**
 * ByteBuddy's type pool token of a raw type, by its binary name; it builds the pool's non-generic
 * type ({@link PooledType} kind 0).
 */
public final class RawTypeToken implements TypeToken {
    public final String name;

    public RawTypeToken(String name) {
        this.name = name;
    }

    @Override
    public boolean isPrimaryBound(TypePool typePool) {
        // Resolves the name, so a class may be the primary bound but an interface may not.
        return !typePool.describe(name).resolve().isInterface();
    }

    @Override
    public ReflectType toGenericType(TypePool typePool, AnnotationSource source, String typePath, Map annotationTokens) {
        return new PooledType(0, typePool, source, typePath, annotationTokens == null ? Collections.emptyMap() : annotationTokens, name, null, null);
    }

    @Override
    public String getOwnerName() {
        throw new IllegalStateException("A non-generic type cannot be the owner of a nested type: " + name);
    }
}
