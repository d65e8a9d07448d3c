/*
 * Keeps one static flag: ensureInitialized returns at once when the flag is set, and otherwise
 * sets it under the class lock.
 */
package unnamed;

/**
 * The once-only start that AppInitializer's static block runs: the first call marks it done, later calls
 * find it done and do nothing.
 */
public final class Bootstrap {
    /**
     * Volatile, so a set flag is seen by every thread without taking the lock.
     */
    private static volatile boolean initialized;

    private Bootstrap() {
    }

    public static void ensureInitialized() {
        if (initialized) {
            return;
        }
        synchronized (Bootstrap.class) {
            initialized = true;
        }
    }
}
