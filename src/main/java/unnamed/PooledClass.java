/*
 * Pairs a type pool with a resolved class description, so the class can be turned back into a type
 * of the pool.
 */
package unnamed;

import java.util.Collections;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.pool.TypePool;

/** The erasure of a type the type pool builds: the pool's description of its class. */
public final class PooledClass implements ClassElement {
    public final TypePool typePool;
    public final TypeDescription type;

    public PooledClass(TypePool typePool, TypeDescription type) {
        this.typePool = typePool;
        this.type = type;
    }

    /** The class as a non-generic type without annotations (ByteBuddy's asGenericType of an erasure). */
    public ReflectType toType() {
        // Kind 0 with an empty path and no annotation tokens gives a plain non-generic type under
        // the class's binary name.
        return new PooledType(0, typePool, null, "", Collections.emptyMap(), type.getName(), null, null);
    }
}
