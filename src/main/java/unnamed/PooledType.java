/*
 * Answers type queries for one signature type, branching on kind. The erasure is looked up in the
 * pool by name on each call. Type arguments and components stay as tokens and become types only
 * when asked for. Annotations are found by type path, which grows at each nested level: an
 * argument adds its index and ';', a component adds '[', and kind 1 first adds its owner's part.
 * Queries a kind cannot answer throw IllegalStateException with describe()'s wording.
 */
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
 * types): kind 0 a non-generic type, 1 a parameterized type nested in a generic owner, 2 a top-level
 * parameterized type, 3 a generic array, 4 a type variable known by its symbol only. Its class is
 * looked up in the pool when asked for, and its annotations are the tokens under its type path.
 */
public final class PooledType implements ReflectType {
    public final int kind;
    public final TypePool typePool;
    public final AnnotationSource typeVariableSource;
    public final String typePath;
    public final Map annotationTokens;
    /** The binary name, or kind 4's symbol. */
    public final String name;
    /** Kinds 1 and 2: the type argument tokens. */
    public final List parameterTokens;
    /** Kind 1: the owner's token; kind 3: the component's token. */
    public final TypeToken token;

    public PooledType(int kind, TypePool typePool, AnnotationSource typeVariableSource, String typePath, Map annotationTokens,
            String name, List parameterTokens, TypeToken token) {
        this.kind = kind;
        this.typePool = typePool;
        this.typeVariableSource = typeVariableSource;
        this.typePath = typePath;
        this.annotationTokens = annotationTokens;
        this.name = name;
        this.parameterTokens = parameterTokens;
        this.token = token;
    }

    private TypeDescription erasure() {
        // Reached only for kinds 0 to 2. Arrays take their erasure from the component, and
        // symbolic variables have none.
        return typePool.describe(name).resolve();
    }

    /** The type path of this level: below its owner's for kind 1. */
    private String ownPath() {
        // Kind 1 appends the owner token's part, so its own annotations and arguments sit below
        // its owner's.
        return kind == 1 ? typePath + token.getOwnerName() : typePath;
    }

    private ReflectType typeArgument(int index) {
        // Argument i's path is this level's path plus i and ';'. For example, a path of "" gives
        // "0;" for the first argument and "1;" for the second.
        return ((TypeToken) parameterTokens.get(index)).toGenericType(typePool, typeVariableSource, ownPath() + index + ';', annotationTokens);
    }

    private ReflectType componentType() {
        // Each array level adds '[', so the List<String> of List<String>[][] sits at "[[".
        return token.toGenericType(typePool, typeVariableSource, typePath + '[', annotationTokens);
    }

    private String describe() {
        return kind == 4 ? "A symbolic type variable" : kind == 3 ? "A generic array" : kind == 0 ? "A non-generic type" : "A parameterized type";
    }

    @Override
    public TypeDefinition.Sort getKind() {
        switch (kind) {
            case 0:
                return TypeDefinition.Sort.NON_GENERIC;
            case 3:
                return TypeDefinition.Sort.GENERIC_ARRAY;
            case 4:
                return TypeDefinition.Sort.VARIABLE_SYMBOLIC;
            default:
                return TypeDefinition.Sort.PARAMETERIZED;
        }
    }

    @Override
    public TypeList getTypeArguments() {
        if (kind != 1 && kind != 2) {
            throw new IllegalStateException(describe() + " does not imply type arguments: " + this);
        }
        return new TypeList(1, parameterTokens);
    }

    /** The erasure: the class of the name, or an array of the component's erasure. */
    @Override
    public ClassElement getDeclaringClass() {
        if (kind == 4) {
            throw new IllegalStateException(describe() + " does not imply an erasure: " + this);
        } else if (kind == 3) {
            return new PooledClass(typePool, TypeDescription.ArrayProjection.of(((PooledClass) componentType().getDeclaringClass()).type));
        }
        return new PooledClass(typePool, erasure());
    }

    @Override
    public OwnerElement getOwnerClass() {
        throw new IllegalStateException(describe() + " does not imply a type variable source: " + this);
    }

    @Override
    public String getTypeName() {
        if (kind == 3) {
            return componentType().getTypeName() + "[]";
        } else if (kind != 1 && kind != 2) {
            return name;
        }
        // Prints the name, '<', the arguments joined by ", ", then '>'. For example,
        // java.util.Map<java.lang.String, java.lang.Integer>.
        StringBuilder builder = new StringBuilder(name).append('<');
        for (int index = 0; index < parameterTokens.size(); index++) {
            builder.append(index == 0 ? "" : ", ").append(typeArgument(index).getTypeName());
        }
        return builder.append('>').toString();
    }

    /** The raw type: the erasure as a type without arguments or annotations. */
    @Override
    public ReflectType getCanonicalType() {
        // Kind 0 is already its own raw type and keeps its annotations. Other kinds build a fresh
        // type with no annotations, and kind 4 throws through getDeclaringClass.
        return kind == 0 ? this : ((PooledClass) getDeclaringClass()).toType();
    }

    @Override
    public ReflectType getOwnerType() {
        if (kind == 1) {
            return token.toGenericType(typePool, typeVariableSource, typePath, annotationTokens);
        } else if (kind == 3) {
            return null;
        } else if (kind == 4) {
            throw new IllegalStateException(describe() + " does not imply an owner type: " + this);
        }
        // Kinds 0 and 2 take the class's declaring class as a non-generic type at the same path,
        // or null for a top-level class.
        TypeDescription declaringType = erasure().getDeclaringType();
        return declaringType == null ? null : new PooledType(0, typePool, typeVariableSource, typePath, annotationTokens, declaringType.getName(), null, null);
    }

    @Override
    public TypeList getLowerBounds() {
        throw new IllegalStateException(describe() + " does not imply bounds: " + this);
    }

    @Override
    public TypeList getUpperBounds() {
        throw new IllegalStateException(describe() + " does not imply bounds: " + this);
    }

    @Override
    public Object resolve(TypeVisitor visitor) {
        switch (kind) {
            case 0:
                return visitor.onNonGenericType(this);
            case 3:
                return visitor.onGenericArray(this);
            case 4:
                return visitor.onTypeVariable(this);
            default:
                return visitor.onParameterizedType(this);
        }
    }

    /**
     * The type argument bound to the given type variable (matched by symbol against the class's type
     * variables), looked up in the owners as well; null when none is bound.
     */
    @Override
    public ReflectType substitute(ReflectType typeVariable) {
        if (kind != 1 && kind != 2) {
            throw new IllegalStateException(describe() + " does not imply type arguments: " + this);
        }
        // Variables are matched by position: argument i binds the class's i-th variable, and only
        // indexes present in both lists are tried. For example, Map<String, Integer> asked for V
        // matches at index 1 and returns Integer.
        List<TypeDescription.Generic> variables = erasure().getTypeVariables();
        for (int index = 0; index < Math.min(parameterTokens.size(), variables.size()); index++) {
            if (variables.get(index).getSymbol().equals(typeVariable.getTypeName())) {
                return typeArgument(index);
            }
        }
        // If nothing matches, a parameterized owner, such as Outer<T> of Outer<T>.Inner<U>, is
        // searched next. A kind 2 owner is built as kind 0, so its search ends with null.
        ReflectType owner = getOwnerType();
        return owner != null && owner.getKind().isParameterized() ? owner.substitute(typeVariable) : null;
    }

    @Override
    public int getArity() {
        // Returns the pool's modifiers for the erasure, which for arrays is the array projection.
        return ((PooledClass) getDeclaringClass()).type.getModifiers();
    }

    @Override
    public ReflectType getSelf() {
        return this;
    }

    @Override
    public AnnotationList getDeclaredAnnotations() {
        // Uses ownPath, so a kind 1 type's annotations are looked up below its owner's part.
        return LazyWildcardType.annotationsAt(typePool, annotationTokens, ownPath());
    }

    @Override
    public String toString() {
        return getTypeName();
    }
}
