/*
 * Holds a task and its timing until schedule is called. It then submits the task to the runner's
 * executor, wrapped in a ScheduledTaskWrapper together with the callback, and returns the
 * executor's future. Each call starts a new periodic schedule.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Schedules a periodic task on a ScheduledRunner, with fixed delay (mode 0) or at fixed rate.
 */
public final class ScheduledRunnerStrategy implements Scheduler {
    public final int mode;

    public final ScheduledRunner runner;
    public final Runnable task;

    public final long initialDelay;
    public final long period;

    public final TimeUnit unit;

    @Override
    public final ScheduledFuture schedule(Callback callback) {
        int mode = this.mode;
        Runnable command = this.task;
        ScheduledRunner runner = this.runner;
        switch (mode) {
            case 0: {
                long initialDelay = this.initialDelay;
                long delay = this.period;
                TimeUnit timeUnit = this.unit;
                // Fixed delay counts the period from the end of one run: with period 10 s and a 3
                // s task, runs start 13 s apart. The wrapper gets flag 1 here and 0 in the
                // fixed-rate branch.
                return runner.executor.scheduleWithFixedDelay(new ScheduledTaskWrapper(runner, command, callback, 1), initialDelay, delay, timeUnit);
            }
            default: {
                long initialDelay = this.initialDelay;
                long delay = this.period;
                TimeUnit timeUnit = this.unit;
                // Fixed rate counts from each start, so the same 3 s task starts every 10 s.
                return runner.executor.scheduleAtFixedRate(new ScheduledTaskWrapper(runner, command, callback, 0), initialDelay, delay, timeUnit);
            }
        }
    }

    public ScheduledRunnerStrategy(ScheduledRunner scheduledRunner, Runnable task, long initialDelay, long period, TimeUnit unit, int mode) {
        this.mode = mode;
        this.runner = scheduledRunner;
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }
}
