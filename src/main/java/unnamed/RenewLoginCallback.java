/*
 * Both outcomes of the sign-in end in loadUser. Success first installs the new token on the shared
 * VolleyApi, while an error logs the message and goes on with the current token. The progress
 * callbacks do nothing, so no progress is shown.
 */
package unnamed;

import android.app.Activity;

import com.obvono.common.api.VolleyApi;
import com.obvono.common.data.AuthInfo;
import com.obvono.common.data.User;
import com.obvono.common.services.SignInService;

import org.jetbrains.annotations.NotNull;

/**
 * The end of a token renewal at the start: with the new token, or with the old one when the saved
 * credentials could not be had, the user is loaded as usual.
 */
public final class RenewLoginCallback implements SignInService.Listener {
    public final UserSessionManager session;
    public final long userId;
    public final Activity activity;

    public RenewLoginCallback(UserSessionManager session, long userId, Activity activity) {
        this.session = session;
        this.userId = userId;
        this.activity = activity;
    }

    @Override
    public void onSignInFinished(@NotNull AuthInfo authInfo, @NotNull String email, @NotNull String password) {
        // Set before loadUser so the users-me request is sent with the new token.
        VolleyApi.singleton.setAuthToken(authInfo.getToken(), authInfo.isJwtToken());
        loadUser();
    }

    /** Loads the user with the token there is, as a start without renewal does. */
    public void loadUser() {
        // Reads the locally stored user for userId and hands it, with the session, to the response
        // listener.
        User user = (User) session.db.findById(session.userCache, userId);
        session.api.getUsersMe(new UserResponseListener(user, session, activity, 1), new ApiErrorListener(session));
    }

    @Override
    public void showErrorMessage(int messageId, @NotNull String message) {
        session.logEvent(3, message);
        loadUser();
    }

    @Override
    public void hideProgressMessage() {
    }

    @Override
    public void showProgressMessage(int messageId) {
    }
}
