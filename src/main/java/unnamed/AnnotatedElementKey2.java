/*
 * Abstract key for an annotated element, built from an owning key plus its own concrete class.
 * Subclasses supply the element through getElement. Equality and hashing use only the owner and
 * the runtime class, never the element itself.
 */
package unnamed;

import java.lang.reflect.AnnotatedElement;

public abstract class AnnotatedElementKey2 extends AnnotationKey {
    public final AnnotationKey owner;

    public AnnotatedElementKey2(AnnotationKey owner) {
        this.owner = owner;
    }

    @Override
    public final AnnotatedElement getAnnotatedElement() {
        this.owner.getAnnotatedElement();
        return this.getElement();
    }

    @Override
    public boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            result = true;
        } else if (obj == null) {
            result = false;
        } else if (this.getClass() != obj.getClass()) {
            result = false;
        } else {
            result = this.owner.equals(((AnnotatedElementKey2) obj).owner);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Combines the owner's hash with the class hash. Two keys that have the same owner but
        // different subclasses therefore usually hash apart.
        return this.owner.hashCode() + this.getClass().hashCode() * 31;
    }

    public abstract AnnotatedElement getElement();
}
