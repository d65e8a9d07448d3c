/*
 * Turns API error callbacks into ErrorEvent posts on the default EventBus. A general error becomes
 * code 1 carrying the given message. An unauthorized reply becomes code 2 carrying the owner's
 * stored unauthorized message.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import org.greenrobot.eventbus.EventBus;

public final class AuthErrorListener implements VtApi.ErrorListener {

    public final UserSessionManager owner;

    @Override
    public final void onError(String err) {
        UserSessionManager request = this.owner;
        request.getClass();
        ErrorEvent event = new ErrorEvent(1, err);
        // The owner's eventBus field is only null-checked here; the event always goes to the
        // default bus.
        request.eventBus.getClass();
        EventBus.getDefault().post(event);
    }

    @Override
    public final void onUnauthorized() {
        UserSessionManager request = this.owner;
        String str = request.unauthorizedMessage;
        ErrorEvent event = new ErrorEvent(2, str);
        request.eventBus.getClass();
        EventBus.getDefault().post(event);
    }

    public AuthErrorListener(UserSessionManager request) {
        this.owner = request;
    }

}
