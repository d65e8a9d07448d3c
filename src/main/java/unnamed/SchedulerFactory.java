/*
 * Static-only: the private constructor blocks instances, and each create() call returns a separate
 * executor that the caller then owns and must shut down.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Creates a new single-thread scheduled executor on each call (its thread starts with its first task).
 */
public final class SchedulerFactory {
    private SchedulerFactory() {
    }

    public static ScheduledExecutorService create() {
        return Executors.newSingleThreadScheduledExecutor();
    }
}
