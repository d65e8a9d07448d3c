package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.bytebuddy.description.annotation.AnnotationDescription;
import net.bytebuddy.description.annotation.AnnotationList;
import net.bytebuddy.description.annotation.AnnotationSource;
import net.bytebuddy.description.type.TypeDefinition;
import net.bytebuddy.pool.TypePool;

/**
 * A wildcard read from a class file signature (ByteBuddy's lazy wildcards of the type pool): unbound,
 * its upper bound is Object and it has no lower bound; bounded, its bound is the token it was read
 * with. Its type annotations are the tokens stored under its type path, resolved against the type
 * pool when asked for. A wildcard is no erasable type: what only a class or a parameterized type has
 * throws.
 */
public final class LazyWildcardType implements ReflectType {
    public final TypePool typePool;
    public final String typePath;
    public final Map annotationTokens;
    /**
     * 1: the unbound wildcard; 2: bounded above by the bound token; 3: bounded below by it.
     */
    public final int kind;
    public final AnnotationSource typeVariableSource;
    public final TypeToken bound;

    public LazyWildcardType(TypePool typePool, String typePath, Map annotationTokens, int kind) {
        this(typePool, null, typePath, annotationTokens, kind, null);
    }

    public LazyWildcardType(TypePool typePool, AnnotationSource typeVariableSource, String typePath, Map annotationTokens, int kind,
            TypeToken bound) {
        this.typePool = typePool;
        this.typeVariableSource = typeVariableSource;
        this.typePath = typePath;
        this.annotationTokens = annotationTokens;
        this.kind = kind;
        this.bound = bound;
    }

    @Override
    public TypeDefinition.Sort getKind() {
        return TypeDefinition.Sort.WILDCARD;
    }

    @Override
    public TypeList getUpperBounds() {
        if (kind == 2) {
            return new TypeList(1, Collections.singletonList(bound));
        }
        return new TypeList(new TypeElement[] {OBJECT_TYPE});
    }

    @Override
    public TypeList getLowerBounds() {
        if (kind == 3) {
            return new TypeList(1, Collections.singletonList(bound));
        }
        return new TypeList(new TypeElement[0]);
    }

    /**
     * The annotation tokens (TypeKey) under this type path that the type pool resolves; the others are
     * left out.
     */
    @Override
    public AnnotationList getDeclaredAnnotations() {
        return annotationsAt(typePool, annotationTokens, typePath);
    }

    /** The annotation tokens stored under a type path that the type pool resolves. */
    public static AnnotationList annotationsAt(TypePool typePool, Map annotationTokens, String typePath) {
        List tokens = (List) annotationTokens.get(typePath);
        if (tokens == null) {
            return new AnnotationList.Empty();
        }
        List<AnnotationDescription> annotations = new ArrayList<AnnotationDescription>(tokens.size());
        for (Object token : tokens) {
            TypeRef ref = TypeKey.create((TypeKey) token, typePool);
            if (ref instanceof ResolvedTypeRef) {
                annotations.add(((ResolvedTypeRef) ref).type);
            }
        }
        return new AnnotationList.Explicit(annotations);
    }

    @Override
    public String getTypeName() {
        return toString();
    }

    @Override
    public Object resolve(TypeVisitor visitor) {
        return visitor.onWildcard(this);
    }

    @Override
    public ReflectType getSelf() {
        return this;
    }

    @Override
    public TypeList getTypeArguments() {
        throw new IllegalStateException("A wildcard does not imply type arguments: " + this);
    }

    @Override
    public ReflectType substitute(ReflectType other) {
        throw new IllegalStateException("A wildcard does not imply type arguments: " + this);
    }

    @Override
    public ReflectType getOwnerType() {
        throw new IllegalStateException("A wildcard does not imply an owner type: " + this);
    }

    @Override
    public ReflectType getCanonicalType() {
        throw new IllegalStateException("A wildcard does not represent an erasable type: " + this);
    }

    @Override
    public ClassElement getDeclaringClass() {
        throw new IllegalStateException("A wildcard does not represent an erasable type: " + this);
    }

    @Override
    public OwnerElement getOwnerClass() {
        throw new IllegalStateException("A wildcard does not imply a type variable source: " + this);
    }

    @Override
    public int getArity() {
        throw new IllegalStateException("A wildcard does not represent an erasable type: " + this);
    }

    @Override
    public String toString() {
        if (kind == 1) {
            return "?";
        }
        String boundName = bound.toGenericType(typePool, typeVariableSource, typePath + '*', annotationTokens).getTypeName();
        return (kind == 2 ? "? extends " : "? super ") + boundName;
    }
}
