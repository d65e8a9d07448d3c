/*
 * Manages the Android accounts of one account type through AccountManager on behalf of an
 * activity, and reports each outcome to an optional AuthClient.Listener. New accounts come either
 * from the system authenticator flow (guest or registered) or from direct creation with a known
 * token. Selection lists and filters accounts, then fetches the token of the single match or lets
 * the user pick one from a dialog. A fetched token is stored in the injected VolleyApi and the
 * user id in CommonUser before the listener hears of it. Each account carries the user data keys
 * auth_token_type, user_id and auth_token_is_jwt, which the filters, renaming and token lookup all
 * read.
 */
package com.obvono.common.services;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.obvono.common.CommonSdk;
import com.obvono.common.CommonUser;
import com.obvono.common.R;
import com.obvono.common.api.VolleyApi;
import com.obvono.common.ui.activity.VtAccountAuthenticatorActivity;
import com.obvono.common.util.ContextUtil;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class VtAuthClientService implements AuthClient {
    private final AccountManager accountManager;
    @NotNull
    private final Activity initiatingActivity;
    @NotNull
    private final String accountType;

    /**
     * Each callback site checks this for null, so with no listener set, results are not reported
     * to anyone.
     */
    @Nullable private AuthClient.Listener authListener;

    /**
     * Set by the component injection in the constructor; the token callback in
     * getExistingAccountAuthToken writes the fetched token into it.
     */
    public VolleyApi api;

    public VtAuthClientService(@NotNull Activity initiatingActivity, @NotNull String accountType) {
        this.initiatingActivity = initiatingActivity;
        this.accountType = accountType;
        accountManager = AccountManager.get(initiatingActivity.getApplicationContext());
        // Injection runs before any other use of this object, because getApi() is read inside the
        // auth token callback.
        CommonSdk.INSTANCE.getComponent().inject(this);
    }

    /**
     * Starts AccountManager's add-account flow for the given token type and passes onboarding
     * options to the authenticator in a Bundle. The asynchronous result is mapped to listener
     * calls: success gives onAccountAdded with the name and type from the result,
     * AuthenticatorException and any other exception give onError with a prefixed message, and
     * cancellation gives onAuthCancelled.
     */
    private final void addAccountThroughAuthenticator(final String authTokenType, final Long userIdToUpgrade, final VtAccountAuthenticatorActivity.InitialViewOptions initialViewOptions,
                                                      final boolean showReturnLink, final String trademarkDisclaimerBlurb) {
        Timber.d("addAccountThroughAuthenticator");

        final Bundle options = new Bundle();
        // The upgrade id is stored only when present, since putLong takes a primitive long.
        if (userIdToUpgrade != null) {
            options.putLong("user_id_to_upgrade", userIdToUpgrade);
        }
        options.putInt("onboard_activity_initial_view", initialViewOptions.getValue());
        options.putBoolean("show_return_link", showReturnLink);
        options.putString("trademark_disclaimer_blurb", trademarkDisclaimerBlurb);

        // No required features are requested, and passing the activity lets AccountManager start
        // the authenticator's screens itself; a null handler runs the callback on the main thread.
        accountManager.addAccount(accountType, authTokenType, new String[0], options, initiatingActivity, (future) -> {
            try {
                // When a guest is being upgraded, the old guest account is removed before the
                // listener is told about the new account.
                if (userIdToUpgrade != null) {
                    final Bundle result = future.getResult();
                    removeOldGuestAccount(result);
                }

                // Once the future is done, getResult() returns the same Bundle, so calling it
                // again here reads the same result.
                final String authAccount = future.getResult().getString("authAccount");
                final String accountType = future.getResult().getString("accountType");

                if (authListener != null) {
                    authListener.onAccountAdded(authAccount, accountType);
                }
            } catch (AuthenticatorException e) {
                if (authListener != null) {
                    authListener.onError("signInAuthenticationException:" + e.getMessage());
                }
            } catch (OperationCanceledException e) {
                if (authListener != null) {
                    authListener.onAuthCancelled();
                }
            } catch (Exception e) {
                Timber.e(e.getLocalizedMessage());
                if (authListener != null) {
                    authListener.onError("signInError:" + e.getMessage());
                }
            }
        }, null);
    }

    /**
     * Lists every account of this type, then narrows the list. With filterByUserId true, only
     * accounts whose auth_token_type is registered_user stay, and a non-null name then keeps only
     * exact name matches. Example: accounts A (anonymous) and B (registered_user) with
     * filterByUserId true and a null name give [B].
     */
    private final Account[] getAccounts(final boolean filterByUserId, final String filterByAccountName) {
        Account[] allAccounts = accountManager.getAccountsByType(accountType);
        if (filterByUserId) {
            allAccounts = getAccountsOfSpecifiedAuthTokenType(allAccounts, "registered_user");
        }
        return filterByAccountName != null ? getAccountsOfSpecifiedAccountName(allAccounts, filterByAccountName) : allAccounts;
    }

    /**
     * Intrinsics.areEqual compares the names exactly and with case, and the input order is kept.
     */
    private final Account[] getAccountsOfSpecifiedAccountName(final Account[] allAccounts, final String filterByAccountName) {
        final Collection<Account> accounts = new ArrayList<>();

        for (final Account account : allAccounts) {
            if (Intrinsics.areEqual(account.name, filterByAccountName)) {
                accounts.add(account);
            }
        }

        return accounts.toArray(new Account[0]);
    }

    /**
     * An account without an auth_token_type entry reads as null and never equals a non-null type.
     */
    private final Account[] getAccountsOfSpecifiedAuthTokenType(final Account[] allAccounts, final String authTokenType) {
        final Collection<Account> accounts = new ArrayList<>();

        for (final Account account : allAccounts) {
            if (Intrinsics.areEqual(accountManager.getUserData(account, "auth_token_type"), authTokenType)) {
                accounts.add(account);
            }
        }

        return accounts.toArray(new Account[0]);
    }

    /**
     * Each account of this type must hold a numeric user_id, since Long.parseLong throws
     * NumberFormatException for a missing or non-numeric value, and that exception reaches the
     * caller.
     */
    private final Account[] getAccountsOfSpecifiedUserId(final Account[] allAccounts, final long filterByUserId) {
        final Collection<Account> accounts = new ArrayList<>();

        for (final Account account : allAccounts) {
            final String userData = accountManager.getUserData(account, "user_id");
            if (Long.parseLong(userData) == filterByUserId) {
                accounts.add(account);
            }
        }

        return accounts.toArray(new Account[0]);
    }

    /**
     * Fetches the stored token of one chosen account and reports it. The user_id is checked first
     * with toLongOrNull, so a missing or non-numeric id ends in onError and no token request is
     * made. The JWT flag is parsed with Boolean.parseBoolean, so any stored value other than
     * "true" (in any case) counts as false.
     */
    private final void getExistingAccountAuthToken(final Account account) {
        final String authTokenType = accountManager.getUserData(account, "auth_token_type");
        final String uid = accountManager.getUserData(account, "user_id");
        final Long userId = uid == null ? null : StringsKt.toLongOrNull(uid);
        if (userId == null) {
            Timber.w("getExistingAccountAuthToken account has invalid userId account: %s, authTokenType: %s", account.name, authTokenType);
            if (authListener != null) {
                authListener.onError("invalid userId for chosen account");
            }
            return;
        }
        final boolean isJwt = Boolean.parseBoolean(accountManager.getUserData(account, "auth_token_is_jwt"));
        Timber.d("account: %s, authTokenType: %s isJwt: %s", account.name, authTokenType, isJwt);
        // getAuthToken may show the authenticator's screens through the activity when it needs
        // user input; a null handler delivers the callback on the main thread.
        accountManager.getAuthToken(account, authTokenType, Bundle.EMPTY, initiatingActivity, (future) -> {
            try {
                if (future.isCancelled()) {
                    if (authListener != null) {
                        authListener.onAuthCancelled();
                    }
                }

                final Bundle bnd = future.getResult();
                final String authToken = bnd.getString("authtoken");
                // The API gets the token and CommonUser gets the id before either listener
                // callback runs, so both hold the new values by the time the listener is notified.
                getApi().setAuthToken(authToken, isJwt);
                CommonUser.Companion.setUserId(userId);

                if (authListener != null) {
                    // The stored token type decides the callback: anonymous is reported as a guest
                    // account, and any other type as a registered account.
                    if (Intrinsics.areEqual(authTokenType, "anonymous")) {
                        authListener.onFoundGuestUserAccount(userId.longValue(), authToken, isJwt);
                    } else {
                        authListener.onFoundRegisteredUserAccount(userId.longValue(), authToken, isJwt);
                    }
                }
                Timber.d("GetToken Bundle is %s", bnd.toString());
            } catch (OperationCanceledException e) {
                if (authListener != null) {
                    authListener.onAuthCancelled();
                }
            } catch (Exception e) {
                Timber.e(e.getLocalizedMessage());
                if (authListener != null) {
                    authListener.onError("getExistingAccountAuthTokenError:" + e.getMessage());
                }
            }
        }, null);
    }

    // Renames every account of the user to newName, or removes them when newName is null.
    private final void logAccountDataThenPerformAction(final long userId, final String newName) {
        // Both counts only feed the warning logs, which appear when more than one account shares
        // the user id; e.g. 3 accounts of this type, 2 of them with id 42, log count 2 and
        // count-all 3.
        final Account[] allAccounts = accountManager.getAccountsByType(accountType);
        final int allAccountCount = allAccounts.length;
        final Account[] accountsWithSameUserId = getAccountsOfSpecifiedUserId(allAccounts, userId);
        final int accountCount = accountsWithSameUserId.length;
        final boolean usersMultipleAccounts = accountCount > 1;
        if (usersMultipleAccounts) {
            Timber.w("Multiple accouts with same userId %d. count: %d, count-all: %d", Long.valueOf(userId), Integer.valueOf(accountCount), Integer.valueOf(allAccountCount));
        }

        // One-based position, used only in the per-account warning line.
        int accountIndex = 1;

        for (final Account account : accountsWithSameUserId) {
            final String authTokenType = accountManager.getUserData(account, "auth_token_type");
            final String uid = accountManager.getUserData(account, "user_id");
            // An account that already has newName is left untouched, so renaming to the current
            // name does nothing.
            final boolean shouldRename = !Intrinsics.areEqual(account.name, newName);
            if (usersMultipleAccounts) {
                Timber.w("(%d of %d) Multiple accounts with same userId %d.  name: \"%s\" at: \"%s\" uid: \"%s\" new name: \"%s\"",
                        Integer.valueOf(accountIndex), Integer.valueOf(accountCount), Long.valueOf(userId), account.name, authTokenType,
                        uid, newName == null ? "" : newName);
            }

            // A rename is done as remove and re-add, since Account names are immutable. The
            // auth_token_type, user_id, auth_token_is_jwt flag and stored token are copied. With
            // several matching accounts, each one is replaced by the same new name.
            if (newName != null && shouldRename) {
                // The token is read before the removal, because it goes away with the account;
                // peekAuthToken only returns a cached token and never prompts the user.
                final String authToken = authTokenType != null ? accountManager.peekAuthToken(account, authTokenType) : null;
                final String isJwt = accountManager.getUserData(account, "auth_token_is_jwt");
                removeAccountThroughAccountManager(account);
                final Account renamedAccount = new Account(newName, accountType);
                // Created with no password and no user data, and the metadata is restored key by
                // key below.
                accountManager.addAccountExplicitly(renamedAccount, null, null);
                accountManager.setUserData(renamedAccount, "auth_token_type", authTokenType);
                accountManager.setUserData(renamedAccount, "user_id", uid);
                accountManager.setUserData(renamedAccount, "auth_token_is_jwt", isJwt);
                // When no token was cached, none is set, and the new account starts without a
                // token.
                if (authToken != null) {
                    accountManager.setAuthToken(renamedAccount, authTokenType, authToken);
                }
            } else if (newName == null) {
                removeAccountThroughAccountManager(account);
            }
            accountIndex++;
        }
    }

    /**
     * Removes the account at once, without a callback. removeAccountExplicitly only succeeds for
     * accounts whose authenticator has the same UID as the caller.
     */
    private final void removeAccountThroughAccountManager(final Account account) {
        Timber.d("removeAccountExplicitly since Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1");
        accountManager.removeAccountExplicitly(account);
    }

    /**
     * Reads user_id_upgraded from the add-account result, where -1 marks a missing value, and only
     * a positive id leads to removal. Every anonymous account whose user_id equals that id is
     * removed; e.g. upgraded id 42 removes the guest holding user_id 42 and keeps the other
     * guests.
     */
    private final void removeOldGuestAccount(final Bundle result) {
        Timber.d("removeOldGuestAccount");
        final long upgradedUserId = result.getLong("user_id_upgraded", -1L);
        if (upgradedUserId > 0L) {
            final Account[] allAccounts = accountManager.getAccountsByType(accountType);
            final Account[] guestAccounts = getAccountsOfSpecifiedAuthTokenType(allAccounts, "anonymous");

            for (final Account account : guestAccounts) {
                final String uid = accountManager.getUserData(account, "user_id");
                final long userId = Long.parseLong(uid);
                if (userId == upgradedUserId) {
                    Timber.d("removing account: %s", account.name);
                    removeAccountThroughAccountManager(account);
                }
            }
        } else {
            Timber.w("No valid PARAM_USER_ID_UPGRADED returned. Cannot remove guest account");
        }
    }

    /**
     * Removes every existing account of userId first, then creates a registered account directly,
     * without the authenticator's screens. It stores the token under registered_user together with
     * the metadata keys that the filters and the token lookup read.
     */
    @Override
    public void addRegisteredUserAccountExplicitly(@NotNull String accountName, @NotNull String authToken, long userId, boolean isJwt) {
        removeAccount(userId);

        final Account account = new Account(accountName, accountType);
        accountManager.addAccountExplicitly(account, null, null);
        accountManager.setAuthToken(account, "registered_user", authToken);
        accountManager.setUserData(account, "auth_token_type", "registered_user");
        accountManager.setUserData(account, "user_id", String.valueOf(userId));
        // Written as the literal strings true or false so that Boolean.parseBoolean reads the
        // value back unchanged.
        accountManager.setUserData(account, "auth_token_is_jwt", isJwt ? "true" : "false");

        if (authListener != null) {
            authListener.onAccountAdded(accountName, accountType);
        }
    }

    @Override
    public void registerGuest() {
        Timber.d("registerGuest...");
        // A guest account starts on the welcome view, with no upgrade id, no return link and no
        // disclaimer text.
        addAccountThroughAuthenticator("anonymous", null, VtAccountAuthenticatorActivity.InitialViewOptions.WELCOME, false, null);
    }

    @Override
    public void removeAccount(long userId) {
        Timber.d("removeAccount");
        // A null name makes the shared routine remove the accounts instead of renaming them.
        logAccountDataThenPerformAction(userId, null);
    }

    @Override
    public void renameAccount(long userId, @NotNull String newName) {
        Timber.d("renameAccount");
        logAccountDataThenPerformAction(userId, newName);
    }

    /**
     * Zero matches report onNoAccountExists, exactly one match fetches its token without asking
     * the user, and two or more show a picker dialog that lists the names in the order getAccounts
     * returned them.
     */
    @Override
    public void selectAccount(boolean filterByUserId, @Nullable String filterByAccountName) {
        final Account[] availableAccounts = getAccounts(filterByUserId, filterByAccountName);
        Timber.d("count: %d", availableAccounts.length);
        final boolean accountsAreEmpty = availableAccounts.length == 0;
        if (accountsAreEmpty) {
            if (authListener != null) {
                authListener.onNoAccountExists();
            }
        } else {
            final boolean hasOneAccount = availableAccounts.length == 1;
            if (hasOneAccount) {
                final Account account = availableAccounts[0];
                getExistingAccountAuthToken(account);
            } else {
                final String[] names = new String[availableAccounts.length];

                for (int index = 0; index < availableAccounts.length; index++) {
                    names[index] = availableAccounts[index].name;
                }

                final AlertDialog.Builder builder = ContextUtil.createLightThemedAlertDialogBuilder(initiatingActivity);
                builder.setTitle(R.string.title_pick_account).setAdapter(new ArrayAdapter<>(initiatingActivity.getApplicationContext(), R.layout.dialog_account_select_item, names), (dialogInterface, which) -> {
                    Timber.d("dialog item clicked!");
                    // which is the index of the clicked row, which is also the index in
                    // availableAccounts, because names was filled in the same order.
                    getExistingAccountAuthToken(availableAccounts[which]);
                }).create();
                // Dismissing the picker without choosing, by back press or outside tap, reports
                // onAuthCancelled; choosing an item does not fire this listener.
                builder.setOnCancelListener(dialog -> {
                    if (authListener != null) {
                        authListener.onAuthCancelled();
                    }
                });
                builder.show();
            }
        }
    }

    public final void setApi(@NotNull VolleyApi api) {
        this.api = api;
    }

    @NotNull
    public final VolleyApi getApi() {
        return api;
    }

    @Override
    public void setListener(@NotNull AuthClient.Listener listener) {
        authListener = listener;
    }

    @Override
    public void removeListener() {
        // After this, results of requests that are still pending are not reported.
        authListener = null;
    }

    @Override
    public void showOnboarding(@Nullable Long userIdToUpgrade, @NotNull VtAccountAuthenticatorActivity.InitialViewOptions initialView, boolean showReturnLink, @NotNull String trademarkDisclaimerBlurb) {
        // Registered onboarding; a non-null userIdToUpgrade makes the completion callback remove
        // the matching guest account after success.
        addAccountThroughAuthenticator("registered_user", userIdToUpgrade, initialView, showReturnLink, trademarkDisclaimerBlurb);
    }

    @Override
    public int getNumberOfAccounts(boolean filterByUserId, @Nullable String filterByAccountName) {
        // Uses the same filters as selectAccount, but shows no dialog and fetches no token.
        return getAccounts(filterByUserId, filterByAccountName).length;
    }
}
