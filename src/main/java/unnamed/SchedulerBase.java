/*
 * Subclasses share one final executor fixed at construction; this base class itself neither starts
 * nor shuts it down.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * A scheduler over the executor it is built with (SchedulerWrapper hands it one from SchedulerFactory).
 */
public abstract class SchedulerBase {
    public final ScheduledExecutorService executor;

    public SchedulerBase(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
