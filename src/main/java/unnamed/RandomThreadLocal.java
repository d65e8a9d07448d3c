/*
 * Each thread's first get() runs initialValue, which gives that thread a fresh Random that other
 * threads do not see through this holder.
 */
package unnamed;

import java.util.Random;

/**
 * Holds one java.util.Random per thread (RandomProvider's storage). The kind is the one its
 * creator passes; every kind starts a thread with a new Random.
 */
public final class RandomThreadLocal extends ThreadLocal<Object> {
    public final int kind;

    public RandomThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
