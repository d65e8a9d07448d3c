/*
 * Represents a type variable read from a signature whose bounds stay as tokens until they are
 * needed. Queries that depend on the erasure, such as the declaring class, canonical type and
 * arity, go through the first bound. That bound is rebuilt from its token against the pool on
 * every call, since nothing is cached. Queries a type variable cannot answer, such as type
 * arguments, owner type, lower bounds and substitution, throw IllegalStateException.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import net.bytebuddy.description.annotation.AnnotationList;
import net.bytebuddy.description.type.TypeDefinition;
import net.bytebuddy.pool.TypePool;

/**
 * A formal type variable of a class file signature (ByteBuddy's lazy type variable of the type
 * pool): its symbol, its bound tokens resolved against the type pool when asked for, the declaration
 * it belongs to, and its annotations and its bounds' annotations by type path.
 */
public final class ParameterizedTypeView implements ReflectType {
    public final TypePool typePool;
    public final TypeEnvironment typeVariableSource;
    public final Map annotationTokens;
    public final Map boundAnnotationTokens;
    public final String symbol;
    public final List boundTokens;

    public ParameterizedTypeView(TypePool typePool, TypeEnvironment typeVariableSource, Map annotationTokens, Map boundAnnotationTokens,
            String symbol, List boundTokens) {
        this.typePool = typePool;
        this.typeVariableSource = typeVariableSource;
        this.annotationTokens = annotationTokens;
        this.boundAnnotationTokens = boundAnnotationTokens;
        this.symbol = symbol;
        this.boundTokens = boundTokens;
    }

    /** The first bound, whose erasure is this variable's; Object when it has none. */
    private ReflectType firstBound() {
        // No bound tokens means an unbounded variable, whose erasure is java.lang.Object as
        // described by the pool.
        if (boundTokens.isEmpty()) {
            return new PooledClass(typePool, typePool.describe(Object.class.getName()).resolve()).toType();
        }
        // Only index 0 is used. Its annotations are the entry under key 0 of
        // boundAnnotationTokens, read at an empty type path; a missing entry passes null on.
        return ((TypeToken) boundTokens.get(0)).toGenericType(typePool, typeVariableSource, "", (Map) boundAnnotationTokens.get(0));
    }

    @Override
    public TypeDefinition.Sort getKind() {
        return TypeDefinition.Sort.VARIABLE;
    }

    @Override
    public TypeList getTypeArguments() {
        throw new IllegalStateException("A type variable does not imply type arguments: " + this);
    }

    @Override
    public ClassElement getDeclaringClass() {
        // A variable's erasure is its first bound's, so for T extends Number & Comparable<T> this
        // is Number's class.
        return firstBound().getDeclaringClass();
    }

    @Override
    public OwnerElement getOwnerClass() {
        return typeVariableSource;
    }

    @Override
    public String getTypeName() {
        return symbol;
    }

    @Override
    public ReflectType getCanonicalType() {
        return firstBound().getCanonicalType();
    }

    @Override
    public ReflectType getOwnerType() {
        throw new IllegalStateException("A type variable does not imply an owner type: " + this);
    }

    @Override
    public TypeList getLowerBounds() {
        throw new IllegalStateException("A type variable does not imply lower bounds: " + this);
    }

    /** The bound tokens, which the type list holds as they are. */
    @Override
    public TypeList getUpperBounds() {
        // All bounds are listed, not only the first one that the erasure uses.
        return new TypeList(1, boundTokens);
    }

    @Override
    public Object resolve(TypeVisitor visitor) {
        return visitor.onTypeVariable(this);
    }

    @Override
    public ReflectType substitute(ReflectType typeVariable) {
        throw new IllegalStateException("A type variable does not imply type arguments: " + this);
    }

    @Override
    public int getArity() {
        // Like the erasure, this comes from the first bound, so an unbounded variable reports
        // Object's.
        return firstBound().getArity();
    }

    @Override
    public ReflectType getSelf() {
        return this;
    }

    @Override
    public AnnotationList getDeclaredAnnotations() {
        // The variable's own annotations sit at the empty path; its bounds' annotations are kept
        // apart in boundAnnotationTokens.
        return LazyWildcardType.annotationsAt(typePool, annotationTokens, "");
    }

    @Override
    public String toString() {
        return symbol;
    }
}
