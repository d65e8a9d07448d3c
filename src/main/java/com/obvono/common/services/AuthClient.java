/*
 * Declares the account operations the app runs against its device accounts. Every outcome comes
 * back through the single Listener set with setListener rather than as a return value. The
 * exception is getNumberOfAccounts, which answers directly and takes the same filters as
 * selectAccount. Found accounts arrive split into guest and registered, each with its user id,
 * token and JWT flag.
 */
package com.obvono.common.services;

import com.obvono.common.ui.activity.VtAccountAuthenticatorActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The device accounts of the app's account type: finding one and its token, adding one through the
 * onboarding screens, renaming and removing them. Results go to the one listener set.
 */
public interface AuthClient {

    void addRegisteredUserAccountExplicitly(@NotNull String accountName, @NotNull String authToken, long userId, boolean isJwt);

    void registerGuest();

    void removeAccount(long userId);

    void renameAccount(long userId, @NotNull String newName);

    void selectAccount(boolean filterByUserId, @Nullable String filterByAccountName);

    void setListener(@NotNull Listener listener);

    void removeListener();

    /**
     * The arguments are the options the onboarding activity reads back from its intent: initial
     * view, return link, disclaimer text and, when not null, the guest id to upgrade.
     */
    void showOnboarding(@Nullable Long userIdToUpgrade, @NotNull VtAccountAuthenticatorActivity.InitialViewOptions initialView,
                        boolean showReturnLink, @NotNull String trademarkDisclaimerBlurb);

    int getNumberOfAccounts(boolean filterByUserId, @Nullable String filterByAccountName);

    interface Listener {
        void onAccountAdded(@NotNull String accountName, @NotNull String accountType);

        void onAuthCancelled();

        void onError(@NotNull String message);

        void onFoundGuestUserAccount(long userId, @NotNull String authToken, boolean isJwt);

        void onFoundRegisteredUserAccount(long userId, @NotNull String authToken, boolean isJwt);

        void onNoAccountExists();
    }
}
