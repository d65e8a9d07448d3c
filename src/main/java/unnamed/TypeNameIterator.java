package unnamed;

import java.util.AbstractList;
import java.util.List;
import net.bytebuddy.jar.asm.Type;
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
        Type type = Type.getType((String) items.get(index));
        String name = type.getSort() == Type.ARRAY ? type.getInternalName().replace('/', '.') : type.getClassName();
        return new PooledClass(typePool, typePool.describe(name).resolve());
    }

    @Override
    public int size() {
        return items.size();
    }
}
