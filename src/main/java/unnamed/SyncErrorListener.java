/*
 * Connects VtApi's request errors to a SyncManager. onError calls fail, which clears inProgress
 * and gives the message and the sync object to every listener; onUnauthorized calls
 * notifyUnauthorized. SyncManager.errorListener creates a new one on each call.
 */
package unnamed;

import com.obvono.common.api.VtApi;

/**
 * The error listener of a sync's compare requests: an error fails the sync, a 401 tells its listeners
 * that the user is not authorised.
 */
public final class SyncErrorListener implements VtApi.ErrorListener {
    public final SyncManager sync;

    public SyncErrorListener(SyncManager sync) {
        this.sync = sync;
    }

    @Override
    public final void onError(String errorMessage) {
        this.sync.fail(errorMessage);
    }

    @Override
    public final void onUnauthorized() {
        this.sync.notifyUnauthorized();
    }
}
