/*
 * Runs work for a SequentialExecutor in one of two modes set by the constructor: mode 0 runs one
 * wrapped task, and mode 1 drains the executor's queue one task at a time. Draining holds the
 * queue lock only to update runState and poll, and runs each task outside the lock. The task being
 * run is kept in task, which toString reports.
 */
package unnamed;

import java.util.logging.Level;

public final class SequentialExecutorWorker implements Runnable {
  public final SequentialExecutor executor;
  public Runnable task;

  // 0: wraps a single task, 1: drains the executor's queue
  public int mode;

  public SequentialExecutorWorker(SequentialExecutor executor) {
    mode = 1;
    this.executor = executor;
  }

  public SequentialExecutorWorker(SequentialExecutor executor, Runnable task) {
    mode = 0;
    this.executor = executor;
    this.task = task;
  }

  public final void drainQueue() {
    boolean stoppedEarly = false;
    boolean firstIteration = true;
    try {
      while (true) {
        synchronized (executor.queue) {
          if (firstIteration) {
            // If runState is already 4 on entry, this worker runs nothing. Otherwise it sets
            // runState to 4 and adds one run to workerRunCount, once per drain.
            if (executor.runState == 4) {
              return;
            }
            firstIteration = false;
            executor.workerRunCount++;
            executor.runState = 4;
          }
          task = (Runnable) executor.queue.poll();
          // The empty-queue check and the reset of runState to 1 happen under the same lock as the
          // poll.
          if (task == null) {
            executor.runState = 1;
            return;
          }
        }
        // Thread.interrupted() clears the flag before each task, so one task's interrupt does not
        // reach the next; the finally block restores it once at the end.
        stoppedEarly |= Thread.interrupted();
        try {
          task.run();
        } catch (RuntimeException t) {
          SequentialExecutor.logger.log(Level.SEVERE,
              "Exception while executing runnable " + task, t);
        } finally {
          task = null;
        }
      }
    } finally {
      if (stoppedEarly) {
        Thread.currentThread().interrupt();
      }
    }
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        task.run();
        break;
      default:
        try {
          drainQueue();
          break;
        } catch (Error e) {
          // runState is reset to 1 under the lock before the Error is rethrown.
          synchronized (executor.queue) {
            executor.runState = 1;
          }
          throw e;
        }
    }
  }

  @Override
  public final String toString() {
    switch (mode) {
      case 0:
        return task.toString();
      default:
        Runnable currentlyRunning = task;
        return (currentlyRunning != null)
            ? "SequentialExecutorWorker{running=" + currentlyRunning + "}"
            : "SequentialExecutorWorker{state=" + SequentialExecutor.stateName(executor.runState) + "}";
    }
  }

  /**
   * The int is ignored; this builds the queue-draining worker.
   */
  public SequentialExecutorWorker(SequentialExecutor executor, int unused) {
    this(executor);
  }
}
