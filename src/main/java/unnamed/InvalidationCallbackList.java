/*
 * Removes a client's name from the Room multi-instance invalidation service when that client's
 * remote callback dies, using the callback's cookie as the key.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        this.service = multiInstanceInvalidationService;
    }

    @Override
    public final void onCallbackDied(IInterface callback, Object cookie) {
        // The cookie must be an Integer client ID, or the cast throws; that ID is the key removed
        // from the client-name map.
        cookie = ((Integer) cookie).intValue();
        MultiInstanceInvalidationService multiInstanceInvalidationService = this.service;
        multiInstanceInvalidationService.getClientNames$room_runtime_release().remove(Integer.valueOf((int) cookie));
    }
}
