/*
 * Holds no state; create() returns a fresh instance on every call.
 */
package unnamed;

/**
 * The scheduler configuration DefaultScheduler is built with; create() gives the default one.
 */
public final class SchedulerConfig {

    public static SchedulerConfig create() {
        return new SchedulerConfig();
    }
}
