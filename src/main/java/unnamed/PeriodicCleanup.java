/*
 * On construction, picks a queue type and schedules a repeating task on an executor taken from a
 * shared scheduler pool, storing the resulting future in scheduledTask. The scheduled task wraps
 * this object, and shutdown cancels and clears the stored future. A compare-and-set loop stores a
 * future only while the field is still null, and any future that could not be stored is cancelled.
 */
package unnamed;

import java.util.AbstractQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PeriodicCleanup implements Shutdownable {
    public AbstractQueue queue;
    public final int minCapacity;

    public final int maxCapacity = 0;
    public final long periodSeconds = 67L;
    public final AtomicReference scheduledTask = new AtomicReference<>();

    public PeriodicCleanup() {
        this.minCapacity = 0;
        // A bounded queue of capacity 1024 is used only when QueueSupport has an instance and is
        // not disabled; otherwise an unbounded ConcurrentLinkedQueue.
        if (QueueSupport.instance != null && !QueueSupport.disabled) {
            this.queue = new BoundedQueue(Math.max(0, 1024));
        } else {
            this.queue = new ConcurrentLinkedQueue<>();
        }

        while (this.scheduledTask.get() == null) {
            ScheduledExecutorService executorService;
            ScheduledExecutorService[] executorServices =
                    (ScheduledExecutorService[]) SchedulerPool.instance.executors.get();
            // While the pool holds its shutdown array, its single shutdown executor is used
            // instead of rotating through executors.
            if (executorServices == SchedulerPool.shutdownExecutors) {
                executorService = SchedulerPool.shutdownExecutor;
            } else {
                // round-robin over the pool's executors
                int index = SchedulerPool.nextIndex + 1;
                // Example: with three executors and nextIndex 2, the index wraps from 3 back to 0.
                if (index >= executorServices.length) {
                    index = 0;
                }
                SchedulerPool.nextIndex = index;
                executorService = executorServices[index];
            }

            Future future;
            try {
                // The first run comes 67 seconds after scheduling, then one every 67 seconds.
                future = executorService.scheduleAtFixedRate(
                        new DispatchRunnable(25, this),
                        this.periodSeconds,
                        this.periodSeconds,
                        TimeUnit.SECONDS
                );
            } catch (RejectedExecutionException e) {
                // A rejected schedule is reported and the constructor returns with scheduledTask
                // still null, so shutdown then has nothing to cancel.
                PermissionsDispatcher.reportRejected();
                return;
            }

            boolean result;
            while (true) {
                // Stores the future only if no task is stored yet; if another task is already
                // present, result becomes false.
                if (this.scheduledTask.compareAndSet(null, future)) {
                    result = true;
                    break;
                }

                if (this.scheduledTask.get() != null) {
                    result = false;
                    break;
                }
            }

            if (result) {
                break;
            }

            // A future that could not be stored is cancelled without interrupting a running task,
            // and the outer loop then ends because a task is stored.
            future.cancel(false);
        }

    }

    @Override
    public final void shutdown() {
        // getAndSet clears the field, so a second shutdown finds null and does nothing.
        Future currentTask = (Future) scheduledTask.getAndSet(null);
        if (currentTask != null) {
            currentTask.cancel(false);
        }
    }

}
