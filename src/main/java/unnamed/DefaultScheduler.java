/*
 * Builds a base scheduler with the configuration from SchedulerConfig.create().
 */
package unnamed;

public final class DefaultScheduler extends BaseScheduler {

    public DefaultScheduler() {
        super(SchedulerConfig.create());
    }
}
