/*
 * Holds one optional shared class loader.
 */
package unnamed;

/** A class loader supplied in advance for remote modules; when set, it is used instead of a new one. */
public final class ClassLoaders {
    /**
     * Volatile, so other threads see a newly set loader; null until set.
     */
    public static volatile ClassLoader loader;

    private ClassLoaders() {
    }

    public static ClassLoader getLoader() {
        return loader;
    }
}
