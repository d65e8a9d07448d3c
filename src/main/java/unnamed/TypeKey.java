/*
 * Key made of a descriptor-form class name and a bindings map, with equals and hashCode over both
 * fields. create converts the name to Java form and asks a TypePool for it. A resolved description
 * is wrapped with the bindings, and anything else gives an unresolved reference that keeps the
 * name.
 */
package unnamed;

import java.util.Map;
import net.bytebuddy.pool.TypePool;

public final class TypeKey {
    public final String className;
    public final Map bindings;

    public TypeKey(String className, Map bindings) {
        this.className = className;
        this.bindings = bindings;
    }

    /**
     * The pool lookup runs once per call; the name is converted again only when the type could not
     * be resolved.
     */
    public static TypeRef create(TypeKey typeKey, TypePool resolver) {
        TypePool.Resolution result = resolver.describe(typeKey.getJavaName());
        if (result.isResolved()) {
            return new ResolvedTypeRef(new BoundClassType(resolver, result.resolve(), typeKey.bindings));
        }
        return new UnresolvedTypeRef(typeKey.getJavaName());
    }

    @Override
    public final int hashCode() {
        return this.bindings.hashCode() + HashUtils.combineHash(this.className, TypeKey.class.hashCode() * 31, 31);
    }

    // Strips the leading and trailing descriptor characters and turns '/' into '.'.
    public final String getJavaName() {
        // For example, "Ljava/util/List;" becomes "java.util.List"; a name shorter than two
        // characters throws StringIndexOutOfBoundsException.
        String str = this.className;
        return str.substring(1, str.length() - 1).replace('/', '.');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TypeKey.class != obj.getClass()) {
            return false;
        }
        TypeKey typeKey = (TypeKey) obj;
        if (!this.className.equals(typeKey.className) || !this.bindings.equals(typeKey.bindings)) {
            return false;
        }
        return true;
    }
}
