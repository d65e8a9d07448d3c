/*
 * SynchronizedPool with no additions beyond its capacity.
 */
package unnamed;

import androidx.core.util.Pools;

/** The synchronized pool of at most maxPoolSize objects that RefCountedLock's pool returns its locks to. */
public final class ArrayPool extends Pools.SynchronizedPool {

    /**
     * Must be positive; androidx throws IllegalArgumentException for zero or less.
     */
    public ArrayPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
