/*
 * Runs submitted tasks one at a time on an underlying executor. execute wraps each task in a
 * ReadWriteTask and queues it, starting it at once only when nothing is active. scheduleNext takes
 * the next queued task, marks it active and hands it on, or sets active to null when the queue is
 * empty. Queue access always holds the lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final Executor executor;

    public final ArrayDeque tasks;

    public final Object lock;

    /**
     * Null means nothing is running, so the next execute call starts a task itself; otherwise the
     * task waits until scheduleNext is called again.
     */
    public volatile Runnable active;

    public SerialExecutor(ExecutorService executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    public final boolean hasPending() {
        boolean isEmpty;
        synchronized (lock) {
            isEmpty = tasks.isEmpty();
        }
        return !isEmpty;
    }

    public final void scheduleNext() {
        synchronized (lock) {
            active = (Runnable) tasks.poll();
            Runnable next = active;
            if (next != null) {
                executor.execute(next);
            }
        }
    }

    @Override
    public final void execute(Runnable task) {
        synchronized (lock) {
            ArrayDeque arrayDeque = tasks;
            ReadWriteTask serialTask = new ReadWriteTask(this, task, 11);
            arrayDeque.add(serialTask);
            if (active == null) {
                scheduleNext();
            }
        }
    }
}
