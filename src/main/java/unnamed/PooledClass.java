package unnamed;

import net.bytebuddy.description.type.TypeDescription;

/** The erasure of a {@link PooledType}: the type pool's description of its class. */
public final class PooledClass implements ClassElement {
    public final TypeDescription type;

    public PooledClass(TypeDescription type) {
        this.type = type;
    }
}
