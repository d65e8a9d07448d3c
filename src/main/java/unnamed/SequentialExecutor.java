/*
 * execute adds the task under the queue lock. Unless a worker is already queued or running, it
 * moves to QUEUING and submits the one shared worker to the delegate outside the lock.
 * workerRunCount is read before submitting so the final check can tell whether the worker already
 * ran in between.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Runs the tasks given to it one at a time, in order, on a delegate executor: one
 * SequentialExecutorWorker drains the queue. runState: 1 idle, 2 queuing, 3 queued, 4 running.
 */
public final class SequentialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());

    public final Executor executor;
    public final ArrayDeque queue = new ArrayDeque();
    public final SequentialExecutorWorker worker = new SequentialExecutorWorker(this);
    public int runState = 1;
    public long workerRunCount;

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        long runCount;
        synchronized (queue) {
            queue.add(task);
            // A queued or running worker picks the task up.
            if (runState == 3 || runState == 4) {
                return;
            }
            runCount = workerRunCount;
            runState = 2;
        }
        try {
            executor.execute(worker);
        } catch (RuntimeException | Error e) {
            synchronized (queue) {
                if (runState == 2 && queue.removeLastOccurrence(task)) {
                    runState = 1;
                }
            }
            throw e;
        }
        // QUEUING becomes QUEUED only if the run count still equals the value read before
        // submitting and the state is unchanged; otherwise the worker has already moved on and the
        // state is left alone.
        synchronized (queue) {
            if (workerRunCount == runCount && runState == 2) {
                runState = 3;
            }
        }
    }

    /**
     * The name of a runState value.
     */
    public static String stateName(int runState) {
        // Any value outside 1 to 4, e.g. 0, returns the string "null".
        switch (runState) {
            case 1:
                return "IDLE";
            case 2:
                return "QUEUING";
            case 3:
                return "QUEUED";
            case 4:
                return "RUNNING";
            default:
                return "null";
        }
    }
}
