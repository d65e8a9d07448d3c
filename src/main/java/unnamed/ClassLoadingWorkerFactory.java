/*
 * Creates a WorkManager ListenableWorker by reflection from a class name, calling its constructor
 * that takes Context and WorkerParameters. Failures to load or instantiate the class are logged
 * and yield null instead of throwing. A worker that reports it was already used raises
 * IllegalStateException.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.WorkerParameters;

import java.lang.reflect.Constructor;

public abstract class ClassLoadingWorkerFactory {
    public static final String tag = Logger.tagWithPrefix("WorkerFactory");

    public final ListenableWorker createWorker2(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        String tag = ClassLoadingWorkerFactory.tag;
        ListenableWorker worker = null;
        Class<? extends ListenableWorker> clazz = null;
        try {
            // asSubclass rejects classes that are not ListenableWorker subtypes, and that error is
            // caught and logged just like a missing class.
            clazz = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
        } catch (Throwable exception) {
            Logger.get().error(tag, "Invalid class: " + workerClassName, exception);
        }

        if (clazz != null) {
            try {
                Constructor<? extends ListenableWorker> constructor =
                        clazz.getDeclaredConstructor(Context.class, WorkerParameters.class);
                worker = constructor.newInstance(appContext, workerParameters);
            } catch (Throwable exception) {
                Logger.get().error(tag, "Could not instantiate " + workerClassName, exception);
            }
        }
        // A null worker passes through to the caller unchanged; only an instance that was already
        // used is an error.
        if (worker != null && worker.isUsed()) {
            String message = String.format("WorkerFactory (%s) returned an instance of a ListenableWorker"
                    + " (%s) which has already been invoked. createWorker() must always return"
                    + " a new instance of a ListenableWorker.", getClass().getName(), workerClassName);
            throw new IllegalStateException(message);
        }
        return worker;
    }
}
