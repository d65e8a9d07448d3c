/*
 * Wraps a single-thread executor made by the given factory, so tasks given to one worker run one
 * at a time in the order they were submitted.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * One worker of an {@link ExecutorPool}: a single thread made by the pool's thread factory.
 */
public final class PoolWorker {
    public final ExecutorService executor;

    public PoolWorker(ThreadFactory threadFactory) {
        this.executor = Executors.newSingleThreadExecutor(threadFactory);
    }
}
