/*
 * Holds the name and ASM type path that identify a keyed registrant; each subclass supplies the
 * raw map its entries are kept in.
 */
package unnamed;

import java.util.Map;

import net.bytebuddy.jar.asm.TypePath;

/**
 * Base of the keyed registrants: a name and an ASM type path, and the bucket the subclass keeps
 * its entries in.
 */
public abstract class MethodKey {

    public final String name;
    public final TypePath typePath;

    public MethodKey(String name, TypePath typePath) {
        this.name = name;
        this.typePath = typePath;
    }

    public abstract Map getOrCreateBucket();
}
