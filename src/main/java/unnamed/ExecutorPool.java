/*
 * Builds a fixed array of PoolWorker objects, one per slot, all from the same ThreadFactory;
 * nextIndex starts at 0 and is not advanced in this class.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ExecutorPool {
    public long nextIndex;
    public final int size;
    public final PoolWorker[] workers;

    public ExecutorPool(ThreadFactory threadFactory, int poolSize) {
        this.size = poolSize;
        this.workers = new PoolWorker[poolSize];

        for (int i = 0; i < poolSize; i++) {
            this.workers[i] = new PoolWorker(threadFactory);
        }
    }
}
