/*
 * Declares a type view that joins type-source and annotation-source behavior, with accessors for
 * kind, type arguments, bounds, owner and declaring class, plus resolve and substitute operations.
 * Its constants hold LoadedType instances for Object, Class and void, built when the interface is
 * initialized.
 */
package unnamed;

import net.bytebuddy.description.annotation.AnnotationSource;
import net.bytebuddy.description.type.TypeDefinition;

public interface ReflectType extends TypeSource, AnnotationSource {
    LoadedType OBJECT_TYPE = createObjectType();
    LoadedType CLASS_TYPE = new LoadedType(Class.class);
    LoadedType VOID_TYPE = createVoidType();
    /**
     * Interface fields initialize top to bottom, so this flag becomes true only after the three
     * type constants exist.
     */
    boolean INITIALIZED = initialize();

    static LoadedType createObjectType() {
        // reading the field makes sure LoadedType is initialized first
        Object shared = LoadedType.SHARED;
        return new LoadedType(Object.class);
    }

    static LoadedType createVoidType() {
        return new LoadedType(void.class);
    }

    static boolean initialize() {
        Object shared = LoadedType.SHARED;
        return true;
    }

    TypeDefinition.Sort getKind();

    TypeList getTypeArguments();

    @Override
    ClassElement getDeclaringClass();

    @Override
    OwnerElement getOwnerClass();

    String getTypeName();

    ReflectType getCanonicalType();

    ReflectType getOwnerType();

    TypeList getLowerBounds();

    TypeList getUpperBounds();

    Object resolve(TypeVisitor applicable);

    ReflectType substitute(ReflectType other);
}
