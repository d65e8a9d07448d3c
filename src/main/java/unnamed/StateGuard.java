/*
 * A flag that makes check throw IllegalStateException while it is true; setting it to false allows
 * use again.
 */
package unnamed;

/** Glide's StateVerifier role as RefCountedLock uses it: refuses use of an object once its pool has taken it back. */
public final class StateGuard {
    /**
     * Volatile, so a flag set on one thread is seen by check on another.
     */
    private volatile boolean recycled;

    public void check() {
        if (this.recycled) {
            throw new IllegalStateException("Already released");
        }
    }

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }
}
