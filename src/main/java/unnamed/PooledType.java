package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.bytebuddy.description.annotation.AnnotationList;
import net.bytebuddy.description.annotation.AnnotationSource;
import net.bytebuddy.description.type.TypeDefinition;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.pool.TypePool;

/**
 * A type of a class file signature as the type pool builds it from a token (ByteBuddy's lazy pool
 * types): kind 0 a non-generic type, kind 1 a parameterized type nested in a generic owner. Its class
 * is looked up in the pool when asked for, and its annotations are the tokens under its type path.
 */
public final class PooledType implements ReflectType {
    public final int kind;
    public final TypePool typePool;
    public final AnnotationSource typeVariableSource;
    public final String typePath;
    public final Map annotationTokens;
    public final String name;
    /** Kind 1: the type argument tokens and the owner's token. */
    public final List parameterTokens;
    public final TypeToken ownerToken;

    public PooledType(int kind, TypePool typePool, AnnotationSource typeVariableSource, String typePath, Map annotationTokens,
            String name, List parameterTokens, TypeToken ownerToken) {
        this.kind = kind;
        this.typePool = typePool;
        this.typeVariableSource = typeVariableSource;
        this.typePath = typePath;
        this.annotationTokens = annotationTokens;
        this.name = name;
        this.parameterTokens = parameterTokens;
        this.ownerToken = ownerToken;
    }

    private TypeDescription erasure() {
        return typePool.describe(name).resolve();
    }

    /** Kind 1: the type path of this level, below its owner's. */
    private String ownPath() {
        return typePath + ownerToken.getOwnerName();
    }

    private ReflectType typeArgument(int index) {
        return ((TypeToken) parameterTokens.get(index)).toGenericType(typePool, typeVariableSource, ownPath() + index + ';', annotationTokens);
    }

    @Override
    public TypeDefinition.Sort getKind() {
        return kind == 0 ? TypeDefinition.Sort.NON_GENERIC : TypeDefinition.Sort.PARAMETERIZED;
    }

    @Override
    public TypeList getTypeArguments() {
        if (kind == 0) {
            throw new IllegalStateException("A non-generic type does not imply type arguments: " + this);
        }
        return new TypeList(1, parameterTokens);
    }

    @Override
    public ClassElement getDeclaringClass() {
        return new PooledClass(typePool, erasure());
    }

    @Override
    public OwnerElement getOwnerClass() {
        throw new IllegalStateException("A non-variable type does not imply a type variable source: " + this);
    }

    @Override
    public String getTypeName() {
        if (kind == 0) {
            return name;
        }
        StringBuilder builder = new StringBuilder(name).append('<');
        for (int index = 0; index < parameterTokens.size(); index++) {
            builder.append(index == 0 ? "" : ", ").append(typeArgument(index).getTypeName());
        }
        return builder.append('>').toString();
    }

    /** The raw type: this type, or the parameterized type's class without arguments or annotations. */
    @Override
    public ReflectType getCanonicalType() {
        return kind == 0 ? this : new PooledType(0, typePool, typeVariableSource, typePath, Collections.emptyMap(), name, null, null);
    }

    @Override
    public ReflectType getOwnerType() {
        if (kind == 1) {
            return ownerToken.toGenericType(typePool, typeVariableSource, typePath, annotationTokens);
        }
        TypeDescription declaringType = erasure().getDeclaringType();
        return declaringType == null ? null : new PooledType(0, typePool, typeVariableSource, typePath, annotationTokens, declaringType.getName(), null, null);
    }

    @Override
    public TypeList getLowerBounds() {
        throw new IllegalStateException("A non-variable type does not imply bounds: " + this);
    }

    @Override
    public TypeList getUpperBounds() {
        throw new IllegalStateException("A non-variable type does not imply bounds: " + this);
    }

    @Override
    public Object resolve(TypeVisitor visitor) {
        return kind == 0 ? visitor.onNonGenericType(this) : visitor.onParameterizedType(this);
    }

    /**
     * The type argument bound to the given type variable (matched by symbol against the class's type
     * variables), looked up in the owners as well; null when none is bound.
     */
    @Override
    public ReflectType substitute(ReflectType typeVariable) {
        if (kind == 0) {
            throw new IllegalStateException("A non-generic type does not imply type arguments: " + this);
        }
        List<TypeDescription.Generic> variables = erasure().getTypeVariables();
        for (int index = 0; index < Math.min(parameterTokens.size(), variables.size()); index++) {
            if (variables.get(index).getSymbol().equals(typeVariable.getTypeName())) {
                return typeArgument(index);
            }
        }
        ReflectType owner = getOwnerType();
        return owner != null && owner.getKind().isParameterized() ? owner.substitute(typeVariable) : null;
    }

    @Override
    public int getArity() {
        return erasure().getModifiers();
    }

    @Override
    public ReflectType getSelf() {
        return this;
    }

    @Override
    public AnnotationList getDeclaredAnnotations() {
        return LazyWildcardType.annotationsAt(typePool, annotationTokens, kind == 0 ? typePath : ownPath());
    }

    @Override
    public String toString() {
        return getTypeName();
    }
}
