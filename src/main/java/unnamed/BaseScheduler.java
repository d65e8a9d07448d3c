/*
 * Stores the scheduler configuration once, at construction, in a public final field.
 */
package unnamed;

/**
 * Base of schedulers (DefaultScheduler): it keeps the configuration it is built with.
 */
public abstract class BaseScheduler {
    public final SchedulerConfig config;

    protected BaseScheduler(SchedulerConfig config) {
        this.config = config;
    }
}
