/*
 * Holds shared pool defaults; the resetter leaves every object it is given unchanged.
 */
package unnamed;

/** Glide's FactoryPools defaults as RefCountedLock uses them. */
public final class PoolDefaults {
    /** The resetter that leaves the object as it is. */
    public static final Resetter RESETTER = object -> { };

    private PoolDefaults() {
    }
}
