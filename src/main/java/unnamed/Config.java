/*
 * Describes a type for inspection: its component type, erasure, enclosing and outermost types,
 * fields and methods, modifiers, annotations, class loader and source. It also offers predicates
 * for kind, sameness and assignability in both directions.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Type;

import net.bytebuddy.description.NamedElement;

public interface Config extends Provider, NamedElement, GenericDeclarationView {
    /**
     * Interface constants are implicitly public static final. They are built once when the
     * interface initializes, so every implementer shares these same instances.
     */
    TypeFactory OBJECT_TYPE = new TypeFactory(Object.class);
    TypeFactory STRING_TYPE = new TypeFactory(String.class);
    TypeFactory CLASS_TYPE = new TypeFactory(Class.class);
    TypeFactory THROWABLE_TYPE = new TypeFactory(Throwable.class);
    TypeFactory VOID_TYPE = new TypeFactory(void.class);
    TypeArrayList CLONEABLE_SERIALIZABLE_TYPES = new TypeArrayList(new Type[]{Cloneable.class, Serializable.class});

    Config getComponentType();
    int getDimensionsCount(boolean recursive);
    MemberList getDeclaredFields();
    MemberList getFields();
    Config getErasure();
    Config getOutermostType();
    ModifierSet getModifiers();
    Config getEnclosingType();
    MemberList getMethods();
    @Override
    LoaderReference getClassLoader();
    AnnotationSet getAnnotations();
    String getTypeName();
    boolean isArray();
    boolean isGeneric();
    boolean isPrimitive();
    boolean isPrimitiveArray();
    boolean isInterface();
    boolean isAssignableFrom(Config type);
    boolean isAssignableFromClass(Class type);
    boolean isSameType(Config type);
    boolean isAssignableToClass(Class type);
    boolean isAssignableTo(Config type);
    @Override
    EnclosingSource getEnclosingSource();
    SourceFile getSourceFile();
}
