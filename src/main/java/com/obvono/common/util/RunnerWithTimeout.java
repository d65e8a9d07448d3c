/*
 * Runs a task on the caller's thread while a timeout callback waits on a dedicated background
 * thread, and done cancels the callback and stops that thread. run must come before done. The
 * fields hold only the latest run, so done affects only that one.
 */
package com.obvono.common.util;

import android.os.Handler;
import android.os.HandlerThread;

public class RunnerWithTimeout {

    private Handler timeoutHandler;
    private Runnable timeoutRunnable;

    private Handler startTimeout(long timeoutMSecs, Runnable timeoutRunnable) {
        // Every call starts a new HandlerThread, which quits after the timeout fires or when
        // done is called.
        final HandlerThread handlerThread = new HandlerThread("runnerWithTimeoutHandlerThread");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        // timeoutRunnable is posted before the quit task with the same delay, so it runs first,
        // and it executes on the HandlerThread rather than the caller's thread.
        handler.postDelayed(timeoutRunnable, timeoutMSecs);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handlerThread.quit();
            }
        }, timeoutMSecs);
        return handler;
    }

    public void run(Runnable run, long timeoutMSecs, Runnable timeoutRunnable) {
        this.timeoutRunnable = timeoutRunnable;
        timeoutHandler = startTimeout(timeoutMSecs, timeoutRunnable);
        // Blocks until the task returns, and the timeout can fire while it runs.
        if (run != null) run.run();
    }

    public void done() {
        // Throws NullPointerException if run was never called.
        timeoutHandler.removeCallbacks(timeoutRunnable);
        timeoutHandler.getLooper().quit();
    }
}
