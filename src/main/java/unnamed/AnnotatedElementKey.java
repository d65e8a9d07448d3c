/*
 * Serves as a hashable key made of a class and an integer index. Two keys are equal only when
 * their runtime classes, index and type all match, and the hash mixes the same three parts.
 */
package unnamed;

import java.lang.reflect.AnnotatedElement;

public final class AnnotatedElementKey
        extends AnnotationKey
{
    public final Class type;
    public final int   index;

    /**
     * Constructor
     *
     * @param index index
     * @param type  the class
     */
    public AnnotatedElementKey(final int index, final Class type)
    {
        this.type = type;
        this.index  = index;
    }

    /**
     * Returns the annotated element.
     *
     * @return the annotated element.
     */
    @Override
    public final AnnotatedElement getAnnotatedElement()
    {

        throw null;
    }

    @Override
    public final boolean equals(final Object obj)
    {
        if(this == obj) return true;
        if(obj == null) return false;
        // Both keys must have the exact same runtime class, so a key of another class is never
        // equal even if its type and index match.
        if(getClass() != obj.getClass()) return false;
        AnnotatedElementKey that = (AnnotatedElementKey) obj;
        if(index != that.index) return false;
        // type is dereferenced with no null check, so equals and hashCode both need a non-null
        // type.
        if(!type.equals(that.type)) return false;
        return true;
    }

    @Override
    public final int hashCode()
    {
        // The class hash is mixed in first, so keys of different classes with the same type and
        // index still tend to hash apart.
        int result = getClass().hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + index;
        return result;
    }
}
