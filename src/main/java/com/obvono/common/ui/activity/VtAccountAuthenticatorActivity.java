/*
 * Reads its launch options from the intent extras and keeps the AccountManager response it was
 * started with, answering that response exactly once when it finishes. Subclasses call
 * onRegistered, onUserUpgraded or finishWithAccount when the user ends up signed in. Each builds
 * an intent with the account name, type, token, user id and JWT flag, stores the account through
 * AccountManager, and finishes with RESULT_OK. userForgoAuthentication, or simply leaving,
 * finishes without a result, which is reported as a cancellation.
 */
package com.obvono.common.ui.activity;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obvono.common.data.AuthInfo;
import com.obvono.common.data.User;

/**
 * Base of the app's onboarding screens (welcome, sign in, register), which the account
 * authenticator starts with ACTION_ONBOARD to add an account. It reads the options that
 * VtAuthClientService.showOnboarding passed, adds the account that a sign-in, a registration or a
 * guest upgrade ends with, and answers the AccountManager request that started it (as Android's
 * AccountAuthenticatorActivity does): the account's name and type, or cancelled when the user leaves.
 */
public abstract class VtAccountAuthenticatorActivity extends AppCompatActivity {

    /** Started, inside the app's package, by VtAccountAuthenticator when an account is to be added. */
    public static final String ACTION_ONBOARD = "com.obvono.common.action.ONBOARD";

    /** The screen the onboarding opens with, passed as the option "onboard_activity_initial_view". */
    public enum InitialViewOptions {
        WELCOME(0),
        SIGNIN(1),
        REGISTER(2);

        private final int value;

        InitialViewOptions(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static InitialViewOptions fromValue(int value) {
            for (InitialViewOptions option : values()) {
                if (option.value == value) {
                    return option;
                }
            }
            // Any value other than 0, 1 or 2, such as 7, falls back to WELCOME, as does a missing
            // extra, which getInitialView reads as 0.
            return WELCOME;
        }
    }

    /**
     * Null when the activity was started without a response, or once finish has answered it.
     */
    private AccountAuthenticatorResponse authenticatorResponse;
    /**
     * Set only by finishWithAccount; while it is null, finish reports a cancellation.
     */
    private Bundle authenticatorResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authenticatorResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (authenticatorResponse != null) {
            // Tells AccountManager that the request is still being worked on while the user goes
            // through the screens.
            authenticatorResponse.onRequestContinued();
        }
    }

    public InitialViewOptions getInitialView() {
        return InitialViewOptions.fromValue(getIntent().getIntExtra("onboard_activity_initial_view", 0));
    }

    public String getTrademarkDisclaimerBlurb() {
        return getIntent().getStringExtra("trademark_disclaimer_blurb");
    }

    public boolean shouldShowReturnLink() {
        return getIntent().getBooleanExtra("show_return_link", false);
    }

    /** The guest's id when a guest account is to be upgraded, else null. */
    public Long getUserIdToUpgrade() {
        // hasExtra keeps a missing id (null) apart from a real id of 0.
        return getIntent().hasExtra("user_id_to_upgrade") ? getIntent().getLongExtra("user_id_to_upgrade", 0L) : null;
    }

    /** "Continue as guest" / "as current user": no account is added, the request is cancelled. */
    public void userForgoAuthentication() {
        // authenticatorResult stays null, so finish answers the request with ERROR_CODE_CANCELED.
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onRegistered(AuthInfo info, String password, String email) {
        finishWithAccount(accountIntent(info));
    }

    /** The upgraded guest's id goes back as a long, so VtAuthClientService removes the guest account. */
    public void onUserUpgraded(AuthInfo info) {
        Intent intent = accountIntent(info);
        // This is the same value as user_id; finishWithAccount copies it into the result bundle.
        intent.putExtra("user_id_upgraded", info.getUser().getUserId());
        finishWithAccount(intent);
    }

    private Intent accountIntent(AuthInfo info) {
        User user = info.getUser();
        return new Intent()
                .putExtra(AccountManager.KEY_ACCOUNT_NAME, user.getEmail())
                .putExtra(AccountManager.KEY_ACCOUNT_TYPE, getIntent().getStringExtra(AccountManager.KEY_ACCOUNT_TYPE))
                .putExtra(AccountManager.KEY_AUTHTOKEN, info.getToken())
                .putExtra("user_id", user.getUserId())
                .putExtra("authtoken_is_jwt", info.isJwtToken());
    }

    /**
     * Adds (or refreshes) the registered account the intent names, with its token and user data, and
     * returns its name and type to the request. A missing account type is the request's type.
     */
    public void finishWithAccount(Intent intent) {
        String accountType = intent.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE);
        if (accountType == null) {
            accountType = getIntent().getStringExtra(AccountManager.KEY_ACCOUNT_TYPE);
            intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType);
        }
        Account account = new Account(intent.getStringExtra(AccountManager.KEY_ACCOUNT_NAME), accountType);
        AccountManager accountManager = AccountManager.get(this);
        // Returns false for an existing account of that name; that account then just has its token
        // and user data overwritten, which is how a refresh happens.
        accountManager.addAccountExplicitly(account, null, null);
        // The token type is always registered_user here, whatever type the original request named.
        accountManager.setAuthToken(account, "registered_user", intent.getStringExtra(AccountManager.KEY_AUTHTOKEN));
        accountManager.setUserData(account, "auth_token_type", "registered_user");
        accountManager.setUserData(account, "user_id", String.valueOf(intent.getLongExtra("user_id", 0L)));
        // Written as "true" or "false" text, the same format the authenticator writes for guest
        // accounts.
        accountManager.setUserData(account, "auth_token_is_jwt", intent.getBooleanExtra("authtoken_is_jwt", false) ? "true" : "false");

        Bundle result = new Bundle();
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        if (intent.hasExtra("user_id_upgraded")) {
            // Present only for an upgrade. The -1 default is never used, because hasExtra was
            // checked first.
            result.putLong("user_id_upgraded", intent.getLongExtra("user_id_upgraded", -1L));
        }
        authenticatorResult = result;
        // The intent goes to a startActivityForResult caller, while the bundle above answers the
        // AccountManager request.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        // Runs for every exit, including the back button, so the request always gets exactly one
        // answer: the stored result or a cancellation.
        if (authenticatorResponse != null) {
            if (authenticatorResult != null) {
                authenticatorResponse.onResult(authenticatorResult);
            } else {
                authenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            // Cleared so that a second finish call cannot answer the request again.
            authenticatorResponse = null;
        }
        super.finish();
    }
}
