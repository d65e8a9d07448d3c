package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.bytebuddy.description.annotation.AnnotationSource;
import net.bytebuddy.pool.TypePool;

/**
 * ByteBuddy's type pool token of a parameterized type nested in a generic owner: its binary name,
 * its type argument tokens and its owner's token; it builds {@link PooledType} kind 1.
 */
public final class NestedGenericTypeToken implements TypeToken {
    public final String name;
    public final List parameters;
    public final TypeToken owner;

    public NestedGenericTypeToken(String name, List parameters, TypeToken owner) {
        this.name = name;
        this.parameters = parameters;
        this.owner = owner;
    }

    @Override
    public boolean isPrimaryBound(TypePool typePool) {
        return !typePool.describe(name).resolve().isInterface();
    }

    @Override
    public ReflectType toGenericType(TypePool typePool, AnnotationSource source, String typePath, Map annotationTokens) {
        return new PooledType(1, typePool, source, typePath, annotationTokens == null ? Collections.emptyMap() : annotationTokens, name, parameters, owner);
    }

    /** The owner's type path prefix followed by the inner class step ('.'). */
    @Override
    public String getOwnerName() {
        return owner.getOwnerName() + '.';
    }
}
