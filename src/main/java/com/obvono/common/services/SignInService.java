/*
 * Unlike the register service, this takes the listener with each call. A finished sign-in hands
 * back the AuthInfo with the e-mail and password used.
 */
package com.obvono.common.services;

import com.obvono.common.data.AuthInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Signs in with an e-mail address and a password; the outcome goes to the listener of the call.
 */
public interface SignInService {

    void signIn(@NotNull String email, @NotNull String password, @NotNull Listener listener);

    interface Listener {
        void onSignInFinished(@NotNull AuthInfo authInfo, @NotNull String email, @NotNull String password);

        void showErrorMessage(int messageId, @NotNull String message);

        void hideProgressMessage();

        void showProgressMessage(int messageId);
    }
}
