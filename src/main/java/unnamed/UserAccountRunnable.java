package unnamed;

import com.obvono.learningtools.ui.activity.DrawerActivity;

/**
 * Runs on the UI thread once a drawer screen's AuthClient found the account to use (kind 0 a
 * guest, kind 1 a registered user): the sign-in item is shown only to a guest, and the user of that
 * account is loaded again.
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
        activity.updateSignInItem(kind == 0);
        activity.userRepository.launchLogin(userId, activity);
    }
}
