/*
 * Wraps the account-finishing call as a Runnable, so it can be posted or run later with the
 * activity and intent captured at creation.
 */
package unnamed;

import android.content.Intent;

import com.obvono.common.ui.activity.VtAccountAuthenticatorActivity;

/**
 * Ends the onboarding with the account the intent names (authAccount, accountType, authtoken,
 * user_id, authtoken_is_jwt): kind 0 after a sign-in, kind 1 after a guest upgrade (the intent also
 * holds user_id_upgraded, a long).
 */
public final class FinishWithAccountRunnable implements Runnable {
    public final VtAccountAuthenticatorActivity activity;
    public final Intent intent;
    public final int kind;

    public FinishWithAccountRunnable(VtAccountAuthenticatorActivity activity, Intent intent, int kind) {
        this.activity = activity;
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Hands the captured intent to the authenticator activity, which finishes with the account
        // that the intent describes.
        activity.finishWithAccount(intent);
    }
}
