/*
 * A Robolectric shadow of AccountManager that records the authTokenType of each addAccount call,
 * then leaves the call itself to ShadowAccountManager. AppHost.serveAccountRequest reads the
 * recorded value and clears it, so each value serves a single request. Without this shadow in
 * @Config, the value stays null and AppHost falls back to a guest ("anonymous") token type.
 */
package com.obvono.learningtools.host;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * The part of the system's account service that Robolectric's AccountManager leaves out: it keeps the token type
 * each addAccount asks for, which the service hands to the app's authenticator (AppHost does that). Without this
 * shadow AppHost asks for a guest account. (Stand-in for a device piece, used by the tests' @Config.)
 */
@Implements(AccountManager.class)
public class AccountServiceHost extends ShadowAccountManager {
    /**
     * Static, so it is shared by everything in the test run. It stays null until an addAccount
     * call, and AppHost resets it after serving each request.
     */
    static String requestedTokenType;

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> addAccount(String accountType, String authTokenType, String[] requiredFeatures,
            Bundle options, Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        // The value is recorded before the call is passed on, so it is already set once the
        // pending request becomes visible to AppHost.
        requestedTokenType = authTokenType;
        return super.addAccount(accountType, authTokenType, requiredFeatures, options, activity, callback, handler);
    }
}
