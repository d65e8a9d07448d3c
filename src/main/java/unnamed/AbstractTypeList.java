/*
 * Read-only lists of generic types that can give an iterator over their erasures.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** Base of the generic type lists of the type pool (ByteBuddy's generic type list base). */
public abstract class AbstractTypeList extends AbstractList {

    /** The erasure of each type of the list. */
    public TypeIterator typeIterator() {
        // Each element must be a ReflectType, or the cast fails. The list is sized up front, and
        // the iterator gets a null first argument.
        List erasures = new ArrayList(size());
        for (Object type : this) {
            erasures.add(((ReflectType) type).getDeclaringClass());
        }
        return new TypeNameIterator(null, erasures);
    }
}
