/*
 * Stands in lazily for a generic type read from a class file. getDeclaringClass and the static
 * helpers use only the raw descriptor, which they look up by name in the type pool. Every other
 * query rebuilds the full type from the token through getDelegate and forwards to it. Nothing is
 * cached, so each forwarded call repeats the token's work.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import net.bytebuddy.description.annotation.AnnotationList;
import net.bytebuddy.description.annotation.AnnotationSource;
import net.bytebuddy.description.type.TypeDefinition;
import net.bytebuddy.jar.asm.Type;
import net.bytebuddy.pool.TypePool;

/**
 * A type of a class file signature kept as its token and raw descriptor (ByteBuddy's tokenized
 * generic type of the type pool): its erasure comes from the descriptor, everything else from the
 * type the token builds when asked for.
 */
public final class ReflectClassType extends TypeProxy {
    public final TypePool typePool;
    public final TypeToken token;
    public final String rawDescriptor;
    public final Map annotationTokens;
    public final AnnotationSource typeVariableSource;

    public ReflectClassType(TypePool typePool, TypeToken token, String rawDescriptor, Map annotationTokens, AnnotationSource typeVariableSource) {
        this.typePool = typePool;
        this.token = token;
        this.rawDescriptor = rawDescriptor;
        this.annotationTokens = annotationTokens;
        this.typeVariableSource = typeVariableSource;
    }

    public static ReflectType create(String rawDescriptor, Map annotationTokens, AnnotationSource typeVariableSource, TypeToken token, TypePool typePool) {
        // A null annotation map becomes an empty one, so instances made here never hand null to
        // the token.
        return new ReflectClassType(typePool, token, rawDescriptor, annotationTokens == null ? Collections.emptyMap() : annotationTokens, typeVariableSource);
    }

    /** The class of a type descriptor, looked up in the type pool. */
    public static PooledClass unresolved(TypePool typePool, String descriptor) {
        // Looks the name up and resolves it anew on each call.
        return new PooledClass(typePool, typePool.describe(typeName(descriptor)).resolve());
    }

    /** The name the type pool knows a type descriptor by (an array by its descriptor name). */
    public static String typeName(String descriptor) {
        Type type = Type.getType(descriptor);
        return type.getSort() == Type.ARRAY ? type.getInternalName().replace('/', '.') : type.getClassName();
    }

    @Override
    protected ReflectType getDelegate() {
        // Builds a new delegate on every call with the empty type path, so the results of the
        // forwarding methods below are never reused between calls.
        return token.toGenericType(typePool, typeVariableSource, "", annotationTokens);
    }

    @Override
    public ClassElement getDeclaringClass() {
        // Needs only the descriptor, not the token, so it works without building the generic type.
        return unresolved(typePool, rawDescriptor);
    }

    @Override
    public int getModifiers() {
        return getArity();
    }

    @Override
    public TypeDefinition.Sort getKind() {
        return getDelegate().getKind();
    }

    @Override
    public TypeList getTypeArguments() {
        return getDelegate().getTypeArguments();
    }

    @Override
    public OwnerElement getOwnerClass() {
        return getDelegate().getOwnerClass();
    }

    @Override
    public String getTypeName() {
        return getDelegate().getTypeName();
    }

    @Override
    public ReflectType getCanonicalType() {
        return getDelegate().getCanonicalType();
    }

    @Override
    public ReflectType getOwnerType() {
        return getDelegate().getOwnerType();
    }

    @Override
    public TypeList getLowerBounds() {
        return getDelegate().getLowerBounds();
    }

    @Override
    public TypeList getUpperBounds() {
        return getDelegate().getUpperBounds();
    }

    @Override
    public Object resolve(TypeVisitor visitor) {
        return getDelegate().resolve(visitor);
    }

    @Override
    public ReflectType substitute(ReflectType typeVariable) {
        return getDelegate().substitute(typeVariable);
    }

    @Override
    public AnnotationList getDeclaredAnnotations() {
        return getDelegate().getDeclaredAnnotations();
    }

    @Override
    public String toString() {
        // Goes through getTypeName, so printing also builds a delegate.
        return getTypeName();
    }
}
