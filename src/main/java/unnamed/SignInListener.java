/*
 * Passes SignInService callbacks on to a SignInFragment and its activity. On success it records an
 * analytics event and packs the account, token and password into an Intent. It then saves
 * credentials through the OnboardActivity's credentials manager and posts a runnable that finishes
 * the host with that Intent. Error and progress callbacks each post a runnable to the UI thread
 * and are dropped when the fragment has no activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.AuthInfo;
import com.obvono.common.data.User;
import com.obvono.common.services.SignInService;
import com.obvono.common.services.VtCredentialsManager;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.ui.activity.OnboardActivity;
import timber.log.Timber;

public final class SignInListener implements SignInService.Listener {
    public final SignInFragment fragment;

    public SignInListener(SignInFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override  // com.obvono.common.services.SignInService$Listener
    public final void onSignInFinished(AuthInfo info, String email, String password) {
        User user = info.getUser();
        SignInFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        OnboardHost host;
        // Host is null when the fragment is detached or its activity is not an OnboardHost; the
        // success event is still tracked, but only a warning is logged.
        if ((activity instanceof OnboardHost)) {
            host = (OnboardHost) activity;
        }
        else {
            host = null;
        }

        fragment.trackEvent(AnalyticsEvent.Screen.SignIn, AnalyticsEvent.Event.Submit, AnalyticsEvent.Result.Success, "");
        if (host != null) {
            Intent intent = new Intent();
            // The authAccount, accountType and authtoken keys match the AccountManager key names
            // for account name, account type and token.
            intent.putExtra("authAccount", user.getEmail());
            LearningToolsApplication application = LearningToolsApplication.instance;
            intent.putExtra("accountType", "com.obvono.mobile");
            intent.putExtra("authtoken", info.getToken());
            intent.putExtra("user_id", user.getUserId());
            intent.putExtra("password", password);
            intent.putExtra("authtoken_is_jwt", info.isJwtToken());
            // Credentials are saved only when the current activity is an OnboardActivity.
            FragmentActivity currentActivity = fragment.getActivity();
            OnboardActivity onboardActivity;
            if ((currentActivity instanceof OnboardActivity)) {
                onboardActivity = (OnboardActivity) currentActivity;
            }
            else {
                onboardActivity = null;
            }

            if (onboardActivity != null) {
                VtCredentialsManager credentialsManager = onboardActivity.credentialsManager;
                credentialsManager.saveCredentials(email, password);
            }

            // The host must also be an OnboardActivity; any other OnboardHost throws
            // ClassCastException here.
            OnboardActivity hostActivity = (OnboardActivity) host;
            // runOnUiThread runs the runnable at once if already on the main thread, and otherwise
            // posts it there.
            hostActivity.runOnUiThread(new FinishWithAccountRunnable(hostActivity, intent, 0));
            return;
        }

        Timber.w("Cannot raise onFinishedLogin event, listener is now null.");
    }

    @Override  // com.obvono.common.services.SignInService$Listener
    public final void showErrorMessage(int messageId, String errorMessage) {
        SignInFragment fragment = this.fragment;
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity, so the error is silently dropped.
        if (activity != null) {
            activity.runOnUiThread(new ShowErrorRunnable(fragment, messageId, errorMessage, 1));
            return;
        }

        return;
    }

    @Override  // com.obvono.common.services.SignInService$Listener
    public final void hideProgressMessage() {
        SignInFragment fragment = this.fragment;
        Activity activity = fragment.getActivity();
        // The same detach rule drops progress updates too.
        if (activity != null) {
            activity.runOnUiThread(new HideProgressRunnable(fragment, 1));
            return;
        }

        return;
    }

    @Override  // com.obvono.common.services.SignInService$Listener
    public final void showProgressMessage(int messageId) {
        Fragment fragment = this.fragment;
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ShowProgressRunnable(messageId, fragment, 4));
            return;
        }

        return;
    }
}
