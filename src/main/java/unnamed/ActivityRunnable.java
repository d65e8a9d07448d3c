/*
 * Runs one deferred action on a MainActivity, chosen by an integer mode fixed at construction. The
 * captured string is an error message, an account name or a target, depending on that mode. Mode 0
 * and every unlisted mode hide the progress indicator and show an alert titled with the app name.
 * Mode 1 hands the new account to account selection, and modes 2 and 3 both open the named target.
 * Each branch null-checks its captured activity and string first, so a null in either throws
 * before any UI work.
 */
package unnamed;

import com.obvono.common.R;
import com.obvono.common.services.AuthClient;
import com.obvono.common.util.ContextUtil;
import com.obvono.learningtools.ui.activity.MainActivity;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ActivityRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final String message;

    @Override
    public final void run() {
        int mode = this.mode;
        String message = this.message;
        MainActivity activity = this.activity;
        // Only 0 to 3 have their own branches. Every other value, negatives included, reaches the
        // default error branch, which differs from mode 0 only by logging the message first.
        switch (mode) {
            case 0:
                HashMap map = MainActivity.activityByTarget;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(message, "$errMessage");
                activity.hideProgress();
                ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(activity, activity.getString(R.string.app_name), message, true);
                return;
            case 1:
                HashMap map2 = MainActivity.activityByTarget;
                Intrinsics.checkNotNullParameter(message, "$accountName");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Timber.d("Account created: %s! check for accounts again...", message);
                AuthClient authClient = activity.mAuthClient;
                // The auth client is a late-initialised property. Reading it before it is set
                // throws an uninitialized-property exception instead of calling selectAccount.
                if (authClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAuthClient");
                    throw null;
                }
                // Passes the created account's name to the auth client, so account lookup runs
                // again with that account, as the log line above says.
                authClient.selectAccount(false, message);
                return;
            case 2:
                HashMap map3 = MainActivity.activityByTarget;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(message, "$activity");
                activity.openTarget(message);
                return;
            case 3:
                HashMap map4 = MainActivity.activityByTarget;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(message, "$activity");
                activity.openTarget(message);
                return;
            default:
                Intrinsics.checkNotNullParameter(message, "$errorMessage");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Timber.d("user sync error! message: %s", message);
                activity.hideProgress();
                ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(activity, activity.getString(R.string.app_name), message, true);
                return;
        }
    }

    /**
     * Both constructors store the same three fields and differ only in parameter order, so callers
     * must match their argument order to the overload they pick.
     */
    public ActivityRunnable(MainActivity mainActivity, String str, int i) {
        this.mode = i;
        this.activity = mainActivity;
        this.message = str;
    }

    public ActivityRunnable(String message, MainActivity activity, int mode) {
        this.mode = mode;
        this.message = message;
        this.activity = activity;
    }
}
