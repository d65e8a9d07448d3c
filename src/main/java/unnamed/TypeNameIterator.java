/*
 * Presents items as a read-only list whose size always equals the size of items. Without a type
 * pool, get returns the stored element. With a pool, get reads each element as a type name and
 * resolves it through the pool on every call, so nothing is cached between calls.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import net.bytebuddy.pool.TypePool;

/**
 * A {@link TypeIterator} of classes: with a type pool, the classes of type descriptors looked up in
 * the pool when asked for (ByteBuddy's lazy type list of the pool); without one, the given erasures.
 */
public final class TypeNameIterator extends AbstractList implements TypeIterator {
    public final TypePool typePool;
    public final List items;

    public TypeNameIterator(TypePool typePool, List items) {
        this.typePool = typePool;
        this.items = items;
    }

    @Override
    public Object get(int index) {
        if (typePool == null) {
            return items.get(index);
        }
        // The element must be a String here; any other type fails with ClassCastException.
        return ReflectClassType.unresolved(typePool, (String) items.get(index));
    }

    @Override
    public int size() {
        return items.size();
    }
}
