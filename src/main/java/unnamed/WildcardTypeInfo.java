/*
 * Adapts a reflected WildcardType into this type model, taking its annotations from owner. Each
 * bounds call wraps the wildcard's current lower or upper bounds in a new BoundTypeList, marked 2
 * for lower and 3 for upper. matches accepts the identical wildcard object at once and otherwise
 * defers to the superclass.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeInfo extends AbstractTypeInfo {
    public final AnnotatedSource owner;
    public final WildcardType wildcardType;

    public WildcardTypeInfo(WildcardType wildcardType, AnnotatedSource owner) {
        super(5);
        this.wildcardType = wildcardType;
        this.owner = owner;
    }

    @Override
    public final AnnotationList getDeclaredAnnotations() {
        return this.owner.annotations();
    }

    @Override
    public final TypeList getLowerBounds() {
        return new BoundTypeList(this.wildcardType.getLowerBounds(), this.owner, 2);
    }

    @Override
    public final TypeList getUpperBounds() {
        return new BoundTypeList(this.wildcardType.getUpperBounds(), this.owner, 3);
    }

    @Override
    public final TypeDescriptor resolve() {
        return resolveDefault();
    }

    @Override
    public final boolean matches(Type type) {
        return this.wildcardType == type || super.matches(type);
    }
}
