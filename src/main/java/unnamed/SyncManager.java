/*
 * Holds the bookkeeping shared by every sync. Subclasses decide staleness in needsSync and do the
 * work in startSync. They then report through showProgress, notifyFinished, fail or
 * notifyUnauthorized, each of which sends the event to the registered callbacks. Compare results
 * are written with saveAll, and staleness is judged by isStale against a 24-hour window. The three
 * final reports clear inProgress before notifying, so a listener already sees the sync as idle.
 */
package unnamed;

import com.obvono.common.api.VtApi;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Base of the syncs that fill the local database from the API's compare endpoints. A screen sets the
 * object to sync (syncObject, read through tableAdapter), asks needsSync() and calls startSync(); the
 * sync asks the endpoint with what the database holds, saves what comes back, stamps the object's
 * refreshed_at column and tells its listeners.
 */
public abstract class SyncManager {
    /** A refreshed_at older than this makes the object due for a sync. */
    public static final long STALE_AFTER_MILLIS = TimeUnit.HOURS.toMillis(24);

    public final VtApi api;
    public final LocalDatabase db;
    public EntityTableAdapter tableAdapter;
    public Object syncObject;
    public boolean inProgress;
    /**
     * Copy-on-write, so a callback may remove itself while being notified, as SubjectStore's sync
     * callback does, without disturbing the loop.
     */
    public final List<SyncCallback> listeners = new CopyOnWriteArrayList<>();

    public SyncManager(VtApi api, LocalDatabase db) {
        this.api = api;
        this.db = db;
    }

    public abstract boolean needsSync();

    public abstract void startSync();

    /** True when the time was never set or lies more than STALE_AFTER_MILLIS back. */
    public boolean isStale(Calendar refreshedAt) {
        // The test is strictly greater than: an age of exactly 24 hours is still fresh, and 25
        // hours (90,000,000 ms against 86,400,000) is stale. A time in the future gives a negative
        // age and counts as fresh.
        return refreshedAt == null
                || System.currentTimeMillis() - refreshedAt.getTimeInMillis() > STALE_AFTER_MILLIS;
    }

    public void addListener(SyncCallback listener) {
        // Adding the same callback twice is ignored, so it is notified once per event.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public void removeListener(SyncCallback listener) {
        this.listeners.remove(listener);
    }

    public void showProgress(int messageResId) {
        for (SyncCallback listener : this.listeners) {
            listener.onProgress(messageResId);
        }
    }

    public void fail(String errorMessage) {
        this.inProgress = false;
        for (SyncCallback listener : this.listeners) {
            listener.onError(this.syncObject, errorMessage);
        }
    }

    public void notifyUnauthorized() {
        this.inProgress = false;
        for (SyncCallback listener : this.listeners) {
            listener.onUnauthorized();
        }
    }

    public void notifyFinished() {
        this.inProgress = false;
        for (SyncCallback listener : this.listeners) {
            listener.onSuccess(this.syncObject);
        }
    }

    /**
     * Saves what a compare endpoint sent back: a row marked deleted (status "D") is removed, any other
     * replaces the stored row with the same id or is inserted.
     */
    public void saveAll(EntityTableAdapter adapter, List items) {
        for (Object item : items) {
            String status = adapter.getStatusOf(item);
            // The match ignores case, so "d" also deletes; a null status fails the match and the
            // item is saved.
            if ("D".equalsIgnoreCase(status)) {
                this.db.deleteById(adapter, this.db.idOf(adapter, item));
            } else {
                this.db.save(adapter, item);
            }
        }
    }

    /** The error listener of the compare requests: an error fails the sync. */
    public VtApi.ErrorListener errorListener() {
        // Builds a new adapter on each call, bound to this manager.
        return new SyncErrorListener(this);
    }
}
