package unnamed;

import java.util.concurrent.CancellationException;

/**
 * When the parent job is cancelled, passes that cancellation on to the task.
 */
public final class JobCancellationHandler extends CompletionNode {
    public final CancellableTask job;

    public JobCancellationHandler(CancellableTask task) {
        this.job = task;
    }

    @Override
    public final void onCancellation(Throwable th) {
        JobInstance parentJob = getJob();
        CancellableTask task = this.job;
        task.getClass();
        CancellationException exception = parentJob.getCancellationException();
        // A reusable task may postpone the cancellation; only a non-reusable task or a refused
        // postponement cancels now.
        if (task.isReusable() ? !((ReusableDelegate) task.delegate).postponeCancellation(exception) : true) {
            task.cancel(exception);
            if (!task.isReusable()) {
                Disposable handle = task.parentHandle;
                if (handle != null) {
                    handle.dispose();
                    // The parent handle is swapped for a no-op so a second dispose does nothing.
                    task.parentHandle = NoOpHandle.INSTANCE;
                }
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        onCancellation((Throwable) obj);
        return UnitValue.INSTANCE;
    }
}
