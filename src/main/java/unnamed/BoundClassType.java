package unnamed;

import java.util.Map;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.pool.TypePool;

/**
 * A class found in a type pool together with the values bound to it by name (ByteBuddy's lazy
 * annotation description of a pooled type).
 */
public final class BoundClassType {
    public final TypePool typePool;
    public final TypeDescription type;
    public final Map bindings;

    public BoundClassType(TypePool typePool, TypeDescription type, Map bindings) {
        this.typePool = typePool;
        this.type = type;
        this.bindings = bindings;
    }
}
