/*
 * Represents a parameterized type by name, with argument tokens and an optional generic owner. It
 * resolves bound position through the type pool and turns itself into a PooledType whose kind
 * depends on whether it has an owner.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.bytebuddy.description.annotation.AnnotationSource;
import net.bytebuddy.pool.TypePool;

/**
 * ByteBuddy's type pool token of a parameterized type: its binary name, its type argument tokens and,
 * when it is nested in a generic owner, its owner's token (null for a top-level type); it builds
 * {@link PooledType} kind 1 (nested) or 2 (top-level).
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
        // The type sits in the primary bound position only when the pool resolves it to a class,
        // not to an interface.
        return !typePool.describe(name).resolve().isInterface();
    }

    @Override
    public ReflectType toGenericType(TypePool typePool, AnnotationSource source, String typePath, Map annotationTokens) {
        // Null annotation tokens become an empty map, so PooledType always receives a map.
        return new PooledType(owner == null ? 2 : 1, typePool, source, typePath, annotationTokens == null ? Collections.emptyMap() : annotationTokens, name, parameters, owner);
    }

    /** The type path prefix of its nested types: the owner's, if any, followed by the inner class step ('.'). */
    @Override
    public String getOwnerName() {
        // Each nesting level adds one dot. With an owner whose own owner is null, the owner gives
        // "." and this token gives "..".
        return (owner == null ? "" : owner.getOwnerName()) + '.';
    }
}
