/*
 * Runs one of several deferred library actions chosen by kind. Each action reads its receiver from
 * target and its input from argument, and any kind not handled here is passed unchanged to a new
 * TaskRunnable. The object keeps no state beyond its three final fields, so an instance can run
 * more than once. Kind 1 would then throw, because its provider accepts only one result. Kinds 1
 * and 2 coordinate with other threads through the monitor of their provider or holder, kinds 7 and
 * 8 complete a TaskCompleter with a value or with the thrown exception, and kind 4 configures the
 * running thread before running a wrapped Runnable.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;
import android.os.StrictMode;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * The libraries' deferred actions that R8 had merged into TaskRunnable: the transport scheduler's job
 * finish (kind 0), the component runtime's single provide (1), its pending-result delivery (2), the
 * thread factory's priority and StrictMode set-up (4), the messaging intent dispatch (6), the token
 * fetch (7) and a background load (8) completing a task.
 * Moved out of TaskRunnable; the bodies are as they were there, kinds included (the other kinds go to
 * TaskRunnable). It waits for the library types under their R8 names (SingleResultProvider, Result,
 * PendingResultHolder, ThreadConfig, IntentDispatcher, TaskCompleter, BackgroundLoader), which no file
 * in the tree holds, and for JobInfoSchedulerService and FirebaseMessaging, whose libraries are not in
 * the pom (FirebaseMessaging.a() and JobInfoSchedulerService.a are R8 names too).
 */
public final class TransportTaskRunnable implements Runnable
{
    /**
     * Selects the branch in run(): the kind of TaskRunnable. The kinds that this class does not hold
     * are handed to TaskRunnable.
     */
    public final int kind;
    /**
     * The receiver of the action, whose expected type depends on kind, for example a
     * PendingResultHolder for kind 2 or a ThreadConfig for kind 4; a mismatched type fails with
     * ClassCastException only when run() casts it.
     */
    public final Object target;
    /**
     * The action's input, again typed by kind: JobParameters, a Result, a Runnable, an Intent or a
     * TaskCompleter.
     */
    public final Object argument;

    /**
     * Hands one Result to the holder. While resolvedValues is null the Result itself is queued.
     * Once the list exists, the Result is unwrapped right away and its value is appended instead.
     */
    private void deliverResult()
    {
        PendingResultHolder resultHolder = (PendingResultHolder) target;
        Result result = (Result) argument;
        // Holding the holder's monitor keeps the null test and the add together, so the list
        // cannot change between them.
        synchronized (resultHolder)
        {
            if (resultHolder.resolvedValues == null)
            {
                // This method only appends to pendingResults and never drains it.
                resultHolder.pendingResults.add(result);
            } else
            {
                // get() runs while the holder's monitor is held, so a slow get delays every other
                // delivery to the same holder.
                Object item = result.get();
                resultHolder.resolvedValues.add(item);
            }
        }
    }

    /**
     * Runs the action chosen by kind. Every branch returns after its work; none falls through to
     * the next case.
     */
    public final void run()
    {
        // Kinds 3 and 5, like any other value without a case here, reach the default branch.
        switch (kind)
        {
        case 0:
            {
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) target;
                JobParameters jobParameters = (JobParameters) argument;
                int i = JobInfoSchedulerService.a;
                // Passes false for the reschedule flag of JobService.jobFinished, so the job is
                // reported as done rather than to be retried.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            }

        case 1:
        {
            SingleResultProvider singleResultProvider = (SingleResultProvider) target;
            Result newResult = (Result) argument;
            // A second provide is rejected before the lock is taken. The first call replaces EMPTY
            // with the new result.
            if (singleResultProvider.result != SingleResultProvider.EMPTY)
            {
                throw new IllegalStateException("provide() can be called only once.");
            }
            ResultHandler handler;
            // The pending handler is read and cleared in the same lock as the result is stored.
            // This keeps a concurrent caller from seeing the result without the handler having
            // been taken.
            synchronized (singleResultProvider)
            {
                // The handler is taken exactly once: after this block the field is null, so a
                // later reader under the same lock cannot take it again.
                handler = singleResultProvider.pendingHandler;
                singleResultProvider.pendingHandler = null;
                singleResultProvider.result = newResult;
            }
            // Throws NullPointerException if no handler was pending when the result arrived.
            handler.getClass();
            return;
        }

        case 2:
            deliverResult();
            return;

        case 4:
        {
            ThreadConfig threadConfig = (ThreadConfig) target;
            Runnable runnable = (Runnable) argument;
            // The single-argument setThreadPriority applies to the calling thread. So the priority
            // and policy are set on whatever thread executes this task, before the wrapped
            // runnable starts.
            android.os.Process.setThreadPriority(threadConfig.threadPriority);
            StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
            // A null policy leaves the thread's current StrictMode policy in place.
            if (threadPolicy != null)
            {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            // The wrapped runnable runs on this same thread, so it sees the new priority and
            // policy, and neither is restored when it returns.
            runnable.run();
            return;
        }
        case 6:
        {
            IntentDispatcher intentDispatcher = (IntentDispatcher) target;
            Intent intent = (Intent) argument;
            // getClass() throws NullPointerException for a null target before the static
            // handleIntent call, which does not itself use the instance.
            intentDispatcher.getClass();
            IntentDispatcher.handleIntent(intent);
            return;
        }

        case 7:
        {
            FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
            TaskCompleter taskCompleter = (TaskCompleter) argument;
            // This null check sits outside the try, so a null target throws out of run() rather
            // than failing the task.
            firebaseMessaging.getClass();
            try
            {
                // Any exception thrown while producing the result is set on the task instead of
                // propagating to the executing thread.
                taskCompleter.setResult(firebaseMessaging.a());
            }
            catch (Exception exception)
            {
                taskCompleter.task.setException(exception);
            }
            return;
        }

        case 8:
        {
            BackgroundLoader backgroundLoader = (BackgroundLoader) target;
            TaskCompleter taskCompleter = (TaskCompleter) argument;
            // As in case 7, a null loader throws out of run() before the try is entered.
            backgroundLoader.getClass();
            try
            {
                // As in case 7, a failing load completes the task exceptionally rather than
                // throwing out of run().
                Object loaded = backgroundLoader.load();
                taskCompleter.setResult(loaded);
                // Success returns here; the return after the catch ends only the failure path.
                return;
            }
            catch (Exception exception)
            {
                taskCompleter.task.setException(exception);
            }
            return;
        }

        // The other kinds are TaskRunnable's.
        default:
            // A new TaskRunnable is built on every run from the same three values, so nothing is
            // shared between runs.
            new TaskRunnable(kind, target, argument).run();
            return;
        }
    }

    /**
     * The values are stored as given; nothing is checked until run() casts them.
     */
    public TransportTaskRunnable(int kind, Object target, Object argument)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
