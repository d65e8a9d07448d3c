/*
 * Scheduler whose base gets whatever SchedulerFactory.create returns at construction.
 */
package unnamed;

public final class SchedulerWrapper extends SchedulerBase {
  public SchedulerWrapper() {
    super(SchedulerFactory.create());
  }
}
