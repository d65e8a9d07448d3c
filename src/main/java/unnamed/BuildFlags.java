/*
 * Holds the statics that resolvable futures share: a flag read once from a system property, the
 * marker object kept where a null result would go, and a helper that swaps a future's value while
 * holding the future's own monitor. complete wakes waiters with notifyAll on that same monitor, so
 * value changes and wake-ups are ordered by one lock.
 */
package unnamed;

/**
 * The shared statics of the resolvable futures: the stand-in for a null value, the atomic helper that
 * swaps a future's value and stores a waiter's thread, completion, and the flags read when the outcome
 * and failure holders initialize.
 */
public final class BuildFlags {
    /** When set, cancellations carry their own cause, so Outcome keeps no shared instances. */
    public static final boolean noSharedOutcomes =
            Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
    /** Read by ThrowableWrapper so these statics exist before a failure is built. */
    public static final boolean enabled = true;
    /** Stored in place of a null result, since a null value means "not done yet". */
    public static final Object NULL_VALUE = new Object();
    public static final AtomicHelper atomicHelper = new AtomicHelper();

    private BuildFlags() {}

    /** Wakes the threads waiting on the future once its value is set. */
    public static void complete(ResultFuture future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    public static final class AtomicHelper {
        /** Sets the future's value to update when it still holds expect. */
        public boolean casValue(ResultFuture future, Object expect, Object update) {
            // Locking the future itself makes the compare and the write one step; of two callers
            // racing with the same expect, only the first to get the lock sees a match and returns
            // true.
            synchronized (future) {
                if (future.value != expect) {
                    return false;
                }
                future.value = update;
                return true;
            }
        }

        public void putThread(ThreadNode node, Thread thread) {
            node.thread = thread;
        }
    }
}
