/*
 * Type-variable view with three variants selected by kind. Kind 0 wraps a reflective TypeVariable
 * and reads its name, bounds and declaring element from reflection, with an AnnotationSource
 * owner. Kinds 1 and 2 delegate to a wrapped ReflectType. Kind 1 takes annotations from an
 * AnnotatedDeclaration owner. Kind 2, made by the two-argument constructor, keeps the type's own
 * annotations and passes its upper bounds through the TypeOwner. Every method switches on kind,
 * and some cases fall back to AbstractTypeView.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class TypeVariableView extends AbstractTypeView {
    public final int kind;
    public final Object source;
    public final Object owner;

    public TypeVariableView(int kind, Object source, Object owner) {
        super(4);
        this.kind = kind;
        this.source = source;
        this.owner = owner;
    }

    /**
     * The owner comes first and the type second here, the reverse of the general constructor; this
     * constructor fixes kind 2.
     */
    public TypeVariableView(TypeOwner owner, ReflectType type) {
        super(4);
        this.kind = 2;
        this.owner = owner;
        this.source = type;
    }

    @Override
    public final boolean matchesType(Type type2) {
        switch (this.kind) {
            case 0:
                // Kind 0 first tries identity with the wrapped TypeVariable, then asks the
                // superclass. Other kinds always defer to the superclass.
                if ((TypeVariable)this.source != type2) {
                    return super.matchesType(type2);
                }
                return true;
            default:
                return super.matchesType(type2);
        }
    }

    @Override
    public final String getTypeName() {
        String result;
        switch (this.kind) {
            case 0:
                result = ((TypeVariable)this.source).getName();
                break;
            case 1:
                // Kind 0 reports the bare variable name, such as T. The other kinds use the
                // wrapped type's own name.
                result = ((ReflectType)this.source).getTypeName();
                break;
            default:
                result = ((ReflectType)this.source).getTypeName();
                break;
        }
        return result;
    }

    @Override
    public final Provider getRawType() {
        Provider result;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 report their erasure as the raw type, while kind 2 keeps the
                // inherited result.
                result = this.asErasure();
                break;
            case 1:
                result = this.asErasure();
                break;
            default:
                result = super.getRawType();
        }
        return result;
    }

    @Override
    public final AnnotationList getDeclaredAnnotations() {
        AnnotationList result;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 take annotations from the owner, while kind 2 takes them from the
                // wrapped type.
                result = ((AnnotationSource) this.owner).getAnnotationList();
                break;
            case 1:
                result = ((AnnotatedDeclaration) this.owner).getDeclaredAnnotations();
                break;
            default:
                result = ((ReflectType)this.source).getDeclaredAnnotations();
                break;
        }
        return result;
    }

    @Override
    public final GenericDeclarationView getOwnerDeclaration() {
        switch (this.kind) {
            case 0:
                GenericDeclaration declaration = ((TypeVariable)this.source).getGenericDeclaration();
                GenericDeclarationView view;
                // The declaring element is mapped by its reflective kind. A Class goes through
                // TypeFactory.of, and a Method or Constructor becomes the matching view. Any other
                // GenericDeclaration is rejected with an IllegalStateException that names it.
                if (declaration instanceof Class) {
                    view = TypeFactory.of((Class) declaration);
                } else if (declaration instanceof Method) {
                    view = new MethodDeclarationView((Method) declaration);
                } else {
                    if (!(declaration instanceof Constructor)) {
                        throw new IllegalStateException("Unknown declaration: " + declaration);
                    }

                    view = new ConstructorDeclarationView((Constructor) declaration);
                }

                return view;
            case 1:
                return ((ReflectType)this.source).getOwnerDeclaration();
            default:
                return ((ReflectType)this.source).getOwnerDeclaration();
        }
    }

    @Override
    public final GenericTypeList getUpperBounds() {
        GenericTypeList result;
        switch (this.kind) {
            case 0:
                // Kind 0 wraps the reflective bounds, using the owner as their annotation source.
                result = new BoundTypeList(((TypeVariable)this.source).getBounds(), (AnnotationSource) this.owner, 1);
                break;
            case 1:
                result = ((ReflectType)this.source).getUpperBounds();
                break;
            default:
                // Kind 2 returns the bounds after applying accept with its TypeOwner, whereas kind
                // 1 returns them as the wrapped type gives them.
                result = ((ReflectType)this.source).getUpperBounds().accept((TypeOwner) this.owner);
        }
        return result;
    }
}
