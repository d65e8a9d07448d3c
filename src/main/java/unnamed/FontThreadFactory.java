/*
 * Each new thread lowers its own priority before running the task, so the background priority
 * applies to the worker thread and not to the caller.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Makes FontLoader's worker thread: named "fonts-androidx", run at background priority (core's RequestExecutor thread factory role). */
public final class FontThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "fonts-androidx");
    }
}
