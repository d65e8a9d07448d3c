/*
 * Only registerGuest answers synchronously. registerUser and upgradeUser report through the
 * listener's progress, error and finished callbacks. A finished callback hands back the AuthInfo
 * together with the e-mail and password that were sent.
 */
package com.obvono.common.services;

import android.content.Intent;

import com.obvono.common.data.AuthInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Makes guest and registered accounts and upgrades a guest; progress, errors and results go to the
 * listener.
 */
public interface RegisterService {

    /** A guest account made at once; the Intent carries its account extras, null on failure. */
    @Nullable
    Intent registerGuest(@NotNull String accountType);

    void registerUser(@NotNull String email, @NotNull String firstName, @NotNull String lastName, @NotNull String password);

    /**
     * id names the guest user that is turned into a registered one.
     */
    void upgradeUser(long id, @NotNull String email, @NotNull String firstName, @NotNull String lastName, @NotNull String password);

    void setListener(@Nullable Listener listener);

    interface Listener {
        void onRegistrationFinished(@NotNull AuthInfo authInfo, @NotNull String email, @NotNull String password);

        void onUpgradeUserFinished(@NotNull AuthInfo authInfo, @NotNull String email, @NotNull String password);

        void showErrorMessage(int messageId, @NotNull String message);

        void hideProgressMessage();

        void showProgressMessage(int messageId);
    }
}
