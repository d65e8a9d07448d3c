/*
 * Answers AccountManager for the app's account type. addAccount either creates a guest account on
 * the spot, storing its token and user data itself and returning the account, or hands back an
 * intent for the onboarding activity, which adds the account later and answers the same response
 * object. getAuthToken serves the token already stored with the account and otherwise falls back
 * to that activity opened on the sign-in screen. The register service is injected in the
 * constructor, so it is ready before any call arrives.
 */
package com.obvono.common.services;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.obvono.common.CommonSdk;
import com.obvono.common.api.VolleyVtApi;
import com.obvono.common.ui.activity.VtAccountAuthenticatorActivity;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * The authenticator of the app's account type. A guest account ("anonymous" token type) is made at
 * once through the register service; any other account is added by the onboarding screens, which
 * the returned intent starts. Tokens are the ones stored with the accounts.
 */
public final class VtAccountAuthenticator extends AbstractAccountAuthenticator {

    public VolleyVtApi api;
    public VtRegisterService registerService;

    @NotNull
    private final Context context;

    public VtAccountAuthenticator(@NotNull Context context) {
        super(context);
        this.context = context;
        // Fills the injected fields before any AccountManager call can reach this object.
        CommonSdk.getComponent().inject(this);
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        Timber.d("addAccount %s %s", accountType, authTokenType);
        // Only the token type decides the path. A guest needs no user input, so it is made
        // synchronously here; any other type goes to the onboarding screens.
        if ("anonymous".equals(authTokenType)) {
            Intent guest = registerService.registerGuest(accountType);
            if (guest == null) {
                Bundle error = new Bundle();
                // The error code and message make AccountManager report the request to its caller
                // as failed instead of returning an account.
                error.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_REMOTE_EXCEPTION);
                error.putString(AccountManager.KEY_ERROR_MESSAGE, "Could not create a guest account");
                return error;
            }
            Bundle extras = guest.getExtras();
            Account account = new Account(extras.getString(AccountManager.KEY_ACCOUNT_NAME), accountType);
            AccountManager accountManager = AccountManager.get(context);
            // addAccountExplicitly returns false when an account with that name and type already
            // exists. The result is ignored, so the token and user data below are still written
            // over the existing account.
            accountManager.addAccountExplicitly(account, null, null);
            accountManager.setAuthToken(account, authTokenType, extras.getString(AccountManager.KEY_AUTHTOKEN));
            accountManager.setUserData(account, "auth_token_type", authTokenType);
            // User data holds only strings, so the id and the flag are stored as text: 42 becomes
            // "42" and true becomes "true". These are the same keys and format that
            // finishWithAccount writes for registered accounts.
            accountManager.setUserData(account, "user_id", String.valueOf(extras.getLong("user_id")));
            accountManager.setUserData(account, "auth_token_is_jwt", String.valueOf(extras.getBoolean("authtoken_is_jwt")));
            // A bundle with name, type and token completes the request without showing any screen.
            Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, accountType);
            result.putString(AccountManager.KEY_AUTHTOKEN, extras.getString(AccountManager.KEY_AUTHTOKEN));
            return result;
        }
        return onboardingIntent(response, accountType, authTokenType, options);
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        // peekAuthToken reads only the cached token and makes no request. TextUtils.isEmpty treats
        // a missing token and an empty one alike.
        String authToken = AccountManager.get(context).peekAuthToken(account, authTokenType);
        if (!TextUtils.isEmpty(authToken)) {
            Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            return result;
        }
        // No stored token: the user signs in again.
        Bundle signIn = new Bundle();
        // The caller's options are replaced, not merged, so only the initial view reaches the
        // activity here. SIGNIN carries the value 1, which getInitialView maps back to the sign-in
        // screen.
        signIn.putInt("onboard_activity_initial_view", VtAccountAuthenticatorActivity.InitialViewOptions.SIGNIN.getValue());
        return onboardingIntent(response, account.type, authTokenType, signIn);
    }

    private Bundle onboardingIntent(AccountAuthenticatorResponse response, String accountType, String authTokenType, Bundle options) {
        // setPackage limits the intent to this app's own activities, so the parcelled response
        // goes to no other app.
        Intent intent = new Intent(VtAccountAuthenticatorActivity.ACTION_ONBOARD).setPackage(context.getPackageName());
        if (options != null) {
            // Caller options go in first so that the account type, token type and response set
            // next win over any option with the same name.
            intent.putExtras(options);
        }
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType);
        intent.putExtra("auth_token_type", authTokenType);
        // The activity reads this response back in onCreate and answers it with the new account or
        // a cancellation.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle result = new Bundle();
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        return result;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        // The label shown for a token type is the type string itself.
        return authTokenType;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle result = new Bundle();
        // No feature is ever reported, whatever the list asked for.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
