/*
 * A single lookup step that returns the Package a byte array class loader sees under a given name.
 */
package unnamed;

import net.bytebuddy.dynamic.loading.ByteArrayClassLoader;

/**
 * Looks up a package of the given name as seen by a byte array class loader.
 */
public interface PackageLookup {

    Package getPackage(ByteArrayClassLoader classLoader, String packageName);
}
