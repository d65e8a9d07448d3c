/*
 * Fans a foreground/background change out to the listeners of each started managed app. Under the
 * shared lock it snapshots the registered apps and skips any not yet started. For each listener of
 * a started app, a move to the background triggers the owner's token refresh, while a move to the
 * foreground does nothing beyond reading the owner.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateNotifier implements ForegroundListener {
    /**
     * Shared slot for a single notifier instance; it starts empty.
     */
    public static final AtomicReference<BackgroundStateNotifier> instanceRef = new AtomicReference<>();

    @Override
    public final void onBackgroundStateChanged(boolean inForeground) {
        synchronized (ManagedApp.LOCK) {
            ArrayList<ManagedApp> instances = new ArrayList<>(ManagedApp.instances.values());
            Iterator<ManagedApp> appIterator = instances.iterator();

            while (true) {
                ManagedApp managedApp;

                // The inner loop advances past apps whose started flag is false and returns once
                // the snapshot is exhausted.
                do {
                    if (!appIterator.hasNext()) {
                        return;
                    }

                    managedApp = appIterator.next();
                } while (!managedApp.started.get());

                Log.d("FirebaseApp", "Notifying background state change listeners.");
                CopyOnWriteArrayList<BackgroundListener> listeners = managedApp.listeners;
                Iterator<BackgroundListener> it = listeners.iterator();

                while (it.hasNext()) {
                    BackgroundListener listener = it.next();
                    ManagedApp app = listener.owner;

                    if (inForeground) {
                        app.getClass();
                    } else {
                        ((TokenRefresher) app.tokenRefresher.get()).refresh();
                    }
                }
            }
        }
    }
}
