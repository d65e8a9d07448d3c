/*
 * Wraps one task of a serial executor's queue.
 */
package unnamed;

/**
 * A task queued on a SerialExecutor: runs the given task, then lets the executor start the next one.
 */
public final class ReadWriteTask implements Runnable {
    public final SerialExecutor executor;
    public final Runnable task;
    public final int kind;

    public ReadWriteTask(SerialExecutor executor, Runnable task, int kind) {
        this.executor = executor;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            // Placed in finally so that a task that throws still lets the next queued task start,
            // instead of stalling the executor.
            executor.scheduleNext();
        }
    }
}
