/*
 * SyncManager calls these from showProgress, notifyFinished, fail and notifyUnauthorized; the
 * resource passed to onSuccess and onError is the manager's syncObject.
 */
package unnamed;

/**
 * What a SyncManager tells the screens that listen to it: progress (a string resource), the synced
 * object on success, an error message, or that the user is not authorised.
 */
public interface SyncCallback {
    void onProgress(int messageResId);

    void onSuccess(Object resource);

    void onError(Object resource, String errorMessage);

    void onUnauthorized();
}
