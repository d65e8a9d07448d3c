/*
 * Reacts to the account a drawer screen chose: it updates the sign-in item, shows progress, then
 * fetches the signed-in user again, with the stored copy for that id as the merge target. Success
 * goes to UserResponseListener with kind 2; both failure paths log and hide the progress.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.User;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.DrawerActivity;

import timber.log.Timber;

/**
 * Runs on the UI thread once a drawer screen's AuthClient found the account to use (kind 0 a
 * guest, kind 1 a registered user): the sign-in item is shown only to a guest, and that account's
 * user is loaded again from the server; UserSyncedEvent (UserResponseListener kind 2) then ends the
 * progress.
 */
public final class UserAccountRunnable implements Runnable {
    public final DrawerActivity activity;
    public final long userId;
    public final int kind;

    public UserAccountRunnable(DrawerActivity activity, long userId, int kind) {
        this.activity = activity;
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 0 makes the argument true.
        activity.updateSignInItem(kind == 0);
        // The activity's userRepository must be a UserSessionManager, or this cast throws
        // ClassCastException.
        UserSessionManager session = (UserSessionManager) activity.userRepository;
        activity.showIndeterminateProgress(R.string.progress_user_initialize);
        // Null when no row has this id; the listener then inserts the server user instead of
        // merging it.
        User storedUser = (User) session.db.findById(session.userCache, userId);
        session.api.getUsersMe(new UserResponseListener(storedUser, session, activity, 2), new VtApi.ErrorListener() {
            @Override
            public void onError(String errorMessage) {
                Timber.e("Loading the user failed: %s", errorMessage);
                activity.hideProgress();
            }

            @Override
            public void onUnauthorized() {
                Timber.e("Loading the user failed: %s", session.unauthorizedMessage);
                activity.hideProgress();
            }
        });
    }
}
