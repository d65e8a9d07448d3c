/*
 * Runs logcat for this process on one shared background thread, gathers its output into a string,
 * and posts that string, or null, back to the main looper for the callback. All tasks share the
 * single-thread executor, so collections run one after another in the order submitted, never in
 * parallel.
 */
package com.obvono.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Collects the app's own log (logcat of this process, one "L/Tag(pid): message" line per entry) off
 * the UI thread and hands it to the callback on the main thread: null when it cannot be read.
 */
public final class CollectLogTask {

    public interface CollectLogCallback {
        void onCollectLogComplete(String log);
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final CollectLogCallback callback;

    public CollectLogTask(CollectLogCallback callback) {
        this.callback = callback;
    }

    public void execute() {
        // The handler is created on the calling thread but bound to the main looper, so the
        // callback always runs on the main thread, whichever thread called execute.
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            String log = collect();
            main.post(() -> callback.onCollectLogComplete(log));
        });
    }

    private static String collect() {
        try {
            // "-d" makes logcat dump what it has and exit instead of following the log, so the
            // read loop below reaches the end; stderr is merged so its output comes through the
            // same stream that is read.
            java.lang.Process logcat = new ProcessBuilder("logcat", "-d", "-v", "brief",
                    "--pid=" + Process.myPid()).redirectErrorStream(true).start();
            StringBuilder log = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(logcat.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    log.append(line).append('\n');
                }
            }
            // All output is read before waiting, so logcat cannot stall on a full pipe; a non-zero
            // exit code throws away what was read and gives null.
            return logcat.waitFor() == 0 ? log.toString() : null;
        } catch (IOException e) {
            Timber.w(e, "Cannot read the log");
            return null;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the executor thread still sees it.
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
