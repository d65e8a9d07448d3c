/*
 * Stores the server user, makes it current, and posts the follow-up event for the caller's kind.
 * When a stored copy is given, it is merged and updated in place; otherwise the new user is
 * inserted and gets its row id. Every kind other than 2 also requests the mobile config, and
 * failures of that request are only logged.
 */
package unnamed;

import android.app.Activity;

import com.obvono.common.CommonUser;
import com.obvono.common.api.VtApi;
import com.obvono.common.data.User;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * The user loaded at the start (GET users/me): kept in the database over the stored copy, made the
 * current user and named to the analytics; then the start goes on (PlayServicesEvent). The start also
 * loads the server's mobile config, which tells the drawer whether to offer the web-provided screen.
 */
public final class UserResponseListener implements VtApi.Listener<User> {
    public final User storedUser;
    public final UserSessionManager session;
    public final Activity activity;
    public final int kind;

    public UserResponseListener(User storedUser, UserSessionManager session, Activity activity, int kind) {
        this.storedUser = storedUser;
        this.session = session;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(User user) {
        // The stored row is the merge target, but the fresh server object is the one that becomes
        // the current user below.
        if (storedUser != null) {
            storedUser.syncWith(user, false);
            session.db.update(session.userCache, storedUser);
        } else {
            user.setDbRowId(session.db.insert(session.userCache, user));
        }
        CommonUser.Companion.setUser(user);
        // A null email is sent as an empty string.
        session.analytics.setUserInformation(user.getUserId(), user.getEmail() == null ? "" : user.getEmail());
        if (kind != 2) {
            // Not awaited: the event below is posted without waiting for this response.
            session.api.getMobileLambdaConfig(session.nspRepository::setMobileConfigResponse, new VtApi.ErrorListener() {
                @Override
                public void onError(String errorMessage) {
                    Timber.w("Loading the mobile config failed: %s", errorMessage);
                }

                @Override
                public void onUnauthorized() {
                    Timber.w("Loading the mobile config failed: unauthorized");
                }
            });
        }
        // Kind 2 is a drawer screen's reload after an account change: the start (PlayServicesEvent)
        // is not run again.
        EventBus.getDefault().post(kind == 2 ? new UserSyncedEvent() : new PlayServicesEvent(user));
    }
}
