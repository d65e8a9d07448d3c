/*
 * Registers guest accounts, creates full accounts and upgrades existing ones against the server,
 * reporting progress, errors and results to an optional listener. Guest registration runs in one
 * call: it creates an anonymous user, installs its token on VolleyApi, stores the user in
 * CommonUser and returns an account Intent. Full registration and upgrade are asynchronous chains
 * that share one Bundle of form values. First a sync-time call supplies a signature. The password
 * is encrypted with that signature, then sent with the create or upgrade request, then used to
 * authenticate, and the finish step stores the user and JWT. On any failure in a chain, the
 * progress indicator is hidden and the error is shown under the register title.
 */
package com.obvono.common.services;

import android.content.Intent;
import android.os.Bundle;

import com.obvono.common.CommonSdk;
import com.obvono.common.CommonUser;
import com.obvono.common.R;
import com.obvono.common.api.ResponseWrapper;
import com.obvono.common.api.VolleyApi;
import com.obvono.common.api.VolleyVtApi;
import com.obvono.common.api.VtApi;
import com.obvono.common.data.AuthInfo;
import com.obvono.common.data.SyncTime;
import com.obvono.common.data.User;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import timber.log.Timber;


public final class VtRegisterService implements RegisterService {

    /**
     * Assigned directly by VtRegisterService_MembersInjector during construction, which is why it
     * is public and not final.
     */
    public VolleyVtApi volley;
    public VolleyApi volleyApi;
    /**
     * Used only to encrypt the password with the signature returned by the sync-time call.
     */
    public VtCredentialsManager credentialsManager;

    /**
     * All progress, error and completion output goes through this listener; while it is null,
     * those calls do nothing and results are dropped.
     */
    @Nullable
    private RegisterService.Listener listener;

    /**
     * Text shown when the server reports an unauthorized request; every error listener here uses
     * it, including those built in the static helpers.
     */
    @NotNull final String unauthorizedErrorMessage = "Unauthorized";

    /**
     * The SDK component fills volley, volleyApi and credentialsManager here, so the getters below
     * depend on this constructor having run.
     */
    public VtRegisterService() {
        CommonSdk.INSTANCE.getComponent().inject(this);
    }

    @NotNull
    public final VolleyVtApi getVolley() {
        return this.volley;
    }

    @NotNull
    public final VolleyApi getVolleyApi() {
        return this.volleyApi;
    }

    @NotNull
    public final VtCredentialsManager getCredentialsManager() {
        return this.credentialsManager;
    }

    public final void setVolley(@NotNull VolleyVtApi volley) {
        this.volley = volley;
    }

    public final void setVolleyApi(@NotNull VolleyApi volleyApi) {
        this.volleyApi = volleyApi;
    }

    public final void setCredentialsManager(@NotNull VtCredentialsManager credentialsManager) {
        this.credentialsManager = credentialsManager;
    }

    /**
     * Returns null when the anonymous user could not be created; no listener callbacks are made on
     * this path.
     */
    @Nullable
    @Override
    public Intent registerGuest(@NotNull final String accountType) {
        return this.createAnonymousUser(accountType);
    }

    @Override
    public void registerUser(@NotNull final String email, @NotNull final String firstName, @NotNull final String lastName, @NotNull final String password) {
        // These keys are read back by the later steps of the chain, and registerAfterSyncTime adds
        // "encrypted_password" to the same Bundle.
        final Bundle bundle = new Bundle();
        bundle.putString("email", email);
        bundle.putString("first_name", firstName);
        bundle.putString("last_name", lastName);
        bundle.putString("password", password);
        // Shown before the first request; every error path in the chain hides it again.
        this.showProgressMessage(R.string.progress_sync_time);
        // On success the chain continues in registerAfterSyncTime, then createRegisteredUser,
        // authenticateAfterCreate and finishRegister.
        this.getVolley().getDevicesSyncTime(response -> registerAfterSyncTime(bundle, this, response), (new VtApi.ErrorListener() {
            @Override
            public void onUnauthorized() {
                VtRegisterService.this.hideProgressMessage();
                VtRegisterService.this.showErrorMessage(R.string.title_register, unauthorizedErrorMessage);
            }

            @Override
            public void onError(@NotNull final String errorMessage) {
                VtRegisterService.this.hideProgressMessage();
                VtRegisterService.this.showErrorMessage(R.string.title_register, errorMessage);
            }
        }));
    }

    @Override
    public void upgradeUser(final long id, @NotNull final String email, @NotNull final String firstName, @NotNull final String lastName, @NotNull final String password) {
        final Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putString("email", email);
        bundle.putString("first_name", firstName);
        bundle.putString("last_name", lastName);
        bundle.putString("password", password);
        this.showProgressMessage(R.string.progress_sync_time);
        // On success the chain continues in upgradeAfterSyncTime, then doUserUpgrade,
        // authenticateAfterUpgrade and finishUpgrade.
        this.getVolley().getDevicesSyncTime(response -> upgradeAfterSyncTime(bundle, this, response), (new VtApi.ErrorListener() {
            @Override
            public void onUnauthorized() {
                VtRegisterService.this.hideProgressMessage();
                VtRegisterService.this.showErrorMessage(R.string.title_register, unauthorizedErrorMessage);
            }

            @Override
            public void onError(@NotNull final String errorMessage) {
                VtRegisterService.this.hideProgressMessage();
                VtRegisterService.this.showErrorMessage(R.string.title_register, errorMessage);
            }
        }));
    }

    @Override
    public void setListener(@Nullable final RegisterService.Listener listener) {
        this.listener = listener;
    }

    /**
     * Each step logs the current time in milliseconds, which lets the log show how long each stage
     * of guest creation took.
     */
    private final Intent createAnonymousUser(@NotNull final String accountType) {
        final Timber.Tree logger = Timber.Forest;
        logger.d("createAnonymousUser %d", Calendar.getInstance().getTimeInMillis());
        final User user = this.getVolley().postDevicesCreateAnonymousUserSynchronous();
        Intent intent;
        if (user == null) {
            intent = null;
            logger.d("api.postDevicesCreateAnonymousUserSynchronous returned null User");
        } else {
            final String token = user.getToken();
            logger.d("read auth token %d", Calendar.getInstance().getTimeInMillis());
            logger.d("get access to volley %d", Calendar.getInstance().getTimeInMillis());
            // The guest token is installed as a non-JWT token, matching the "authtoken_is_jwt"
            // extra set to false below.
            this.getVolleyApi().setAuthToken(token, false);
            logger.d("auth token updated on volley %d", Calendar.getInstance().getTimeInMillis());
            CommonUser.Companion.setUser(user);
            logger.d("user set %d", Calendar.getInstance().getTimeInMillis());
            // "authAccount", "accountType" and "authtoken" are the values of AccountManager's
            // KEY_ACCOUNT_NAME, KEY_ACCOUNT_TYPE and KEY_AUTHTOKEN. The account name is always
            // "Guest".
            intent = new Intent();
            intent.putExtra("authAccount", "Guest");
            intent.putExtra("accountType", accountType);
            intent.putExtra("authtoken", token);
            intent.putExtra("user_id", user.getUserId());
            intent.putExtra("authtoken_is_jwt", false);
            logger.d("response intent constructed");
        }

        return intent;
    }

    /**
     * Must run after registerAfterSyncTime has stored "encrypted_password". Otherwise
     * Bundle.getString returns null and null is sent as the password.
     */
    private final void createRegisteredUser(final Bundle bundle) {
        final String email = bundle.getString("email");
        final String encryptedPassword = bundle.getString("encrypted_password");
        final String rawPassword = bundle.getString("password");
        this.showProgressMessage(R.string.progress_register);
        // The create request carries the encrypted password. The user it returns is ignored, and
        // the raw password is kept for the authenticate step that follows.
        this.getVolley().postDevicesCreateAccount(email, bundle.getString("first_name"), bundle.getString("last_name"), encryptedPassword, user -> authenticateAfterCreate(this, email, rawPassword), (new VtApi.ErrorListener() {
            @Override
            public void onUnauthorized() {
                VtRegisterService.this.hideProgressMessage();
                VtRegisterService.this.showErrorMessage(R.string.title_register, unauthorizedErrorMessage);
            }

            @Override
            public void onError(@NotNull final String errorMessage) {
                VtRegisterService.this.hideProgressMessage();
                VtRegisterService.this.showErrorMessage(R.string.title_register, errorMessage);
            }
        }));
    }

    /**
     * Same pattern as createRegisteredUser, but it calls the upgrade endpoint. Its success step
     * also authenticates with the raw email and password.
     */
    private final void doUserUpgrade(final Bundle bundle) {
        this.showProgressMessage(R.string.progress_sync_time);
        final String email = bundle.getString("email");
        final String rawPassword = bundle.getString("password");
        this.getVolley().putUsersMeUpgrade(bundle.getString("email"), bundle.getString("first_name"), bundle.getString("last_name"), bundle.getString("encrypted_password"), user -> authenticateAfterUpgrade(this, email, rawPassword), (new VtApi.ErrorListener() {
            @Override
            public void onUnauthorized() {
                VtRegisterService.this.hideProgressMessage();
                VtRegisterService.this.showErrorMessage(R.string.title_register, unauthorizedErrorMessage);
            }

            @Override
            public void onError(@NotNull final String errorMessage) {
                VtRegisterService.this.hideProgressMessage();
                VtRegisterService.this.showErrorMessage(R.string.title_register, errorMessage);
            }
        }));
    }

    /**
     * Forwards to the listener only when one is set. The same null check guards every forwarding
     * method below.
     */
    private final void onRegistrationFinished(final com.obvono.common.data.AuthInfo authInfo, final String email, final String password) {
        if (this.listener != null ) {
            this.listener.onRegistrationFinished(authInfo, email, password);
        }
    }

    private final void onUpgradeUserFinished(final com.obvono.common.data.AuthInfo authInfo, final String email, final String password) {
        if (this.listener != null) {
            this.listener.onUpgradeUserFinished(authInfo, email, password);
        }
    }

    private final void showProgressMessage(int messageId) {
        if (this.listener != null) {
            this.listener.showProgressMessage(messageId);
        }

    }

    final void hideProgressMessage() {
        if (this.listener != null) {
            this.listener.hideProgressMessage();
        }

    }

    final void showErrorMessage(int messageId, String message) {
        if (this.listener != null) {
            this.listener.showErrorMessage(messageId, message);
        }

    }

    // The password is encrypted with the signature from the sync-time call before the account is created.
    private static final void registerAfterSyncTime(final Bundle bundle, final VtRegisterService registerService, final SyncTime response) {
        Timber.d("Sync time successful call");
        final VtCredentialsManager credentialsManager = registerService.getCredentialsManager();
        final String password = bundle.getString("password");
        final String signature = response.getSignature();
        bundle.putString("encrypted_password", credentialsManager.encryptPassword(password == null ? "" : password, signature));
        registerService.createRegisteredUser(bundle);
    }

    /**
     * Identical to registerAfterSyncTime except that it continues with doUserUpgrade.
     */
    private static final void upgradeAfterSyncTime(final Bundle bundle, final VtRegisterService registerService, final SyncTime response) {
        Timber.d("Sync time successful call");
        final VtCredentialsManager credentialsManager = registerService.getCredentialsManager();
        final String password = bundle.getString("password");
        final String signature = response.getSignature();
        bundle.putString("encrypted_password", credentialsManager.encryptPassword(password == null ? "" : password, signature));
        registerService.doUserUpgrade(bundle);
    }

    /**
     * Authenticates with the raw password rather than the encrypted one, so the session token
     * comes from this response and not from the create response.
     */
    private static final void authenticateAfterCreate(final VtRegisterService registerService, final String email, final String password) {
        registerService.getVolley().postDevicesAuthenticateV3(email, password, response -> finishRegister(registerService, email, password, response), (new VtApi.ErrorListener() {
            @Override
            public void onUnauthorized() {
                registerService.hideProgressMessage();
                registerService.showErrorMessage(R.string.title_register, registerService.unauthorizedErrorMessage);
            }

            @Override
            public void onError(@NotNull final String errorMessage) {
                registerService.hideProgressMessage();
                registerService.showErrorMessage(R.string.title_register, errorMessage);
            }
        }));
    }

    /**
     * The progress indicator is hidden before authentication starts, so no progress is shown while
     * that request runs.
     */
    private static final void authenticateAfterUpgrade(final VtRegisterService registerService, final String email, final String password) {
        registerService.hideProgressMessage();
        Timber.d("Upgrade call successful");
        registerService.getVolley().postDevicesAuthenticateV3(email, password, response -> finishUpgrade(registerService, email, password, response), (new VtApi.ErrorListener() {
            @Override
            public void onUnauthorized() {
                registerService.hideProgressMessage();
                registerService.showErrorMessage(R.string.title_register, registerService.unauthorizedErrorMessage);
            }

            @Override
            public void onError(@NotNull final String errorMessage) {
                registerService.hideProgressMessage();
                registerService.showErrorMessage(R.string.title_register, errorMessage);
            }
        }));
    }

    /**
     * The parsed body is cast to User, and AuthInfo is built with the header JWT and the JWT flag
     * set to true. The user and token are installed, but unlike finishRegister, no last login or
     * register state is recorded.
     */
    private static final void finishUpgrade(final VtRegisterService registerService, final String email, final String password, final ResponseWrapper response) {
        final User user = (User) response.getParsedObject();
        final String jwtToken = response.getJwtTokenFromHeader();
        final AuthInfo authInfo = new AuthInfo(user, jwtToken, true);
        CommonUser.Companion.setUser(authInfo.getUser());
        registerService.getVolleyApi().setAuthToken(authInfo.getToken(), authInfo.isJwtToken());
        // The listener is notified only when both credentials are non-null; otherwise the upgrade
        // completes silently.
        if (email != null && password != null) {
            registerService.onUpgradeUserFinished(authInfo, email, password);
        }
    }

    /**
     * The user and JWT are stored the same way as in finishUpgrade, and the registration is then
     * recorded as the last login or register event.
     */
    private static final void finishRegister(final VtRegisterService registerService, final String email, final String password, final ResponseWrapper response) {
        registerService.hideProgressMessage();
        Timber.d("Register call successful");
        final Object parsedObject = response.getParsedObject();
        final User user = (User)parsedObject;
        final String jwtToken = response.getJwtTokenFromHeader();
        final AuthInfo authInfo = new AuthInfo(user, jwtToken, true);
        final CommonUser.Companion companion = CommonUser.Companion;
        companion.setUser(authInfo.getUser());
        registerService.getVolleyApi().setAuthToken(authInfo.getToken(), authInfo.isJwtToken());
        final User registeredUser = authInfo.getUser();
        // The user id is boxed when a user is present, for example 42 becomes Long 42. If authInfo
        // has no user, null is recorded with the REGISTER state.
        companion.setLastLoginOrRegisterState(CommonUser.LoginOrRegister.REGISTER, registeredUser != null ? Long.valueOf(registeredUser.getUserId()) : null);

        if (email != null && password != null) {
            registerService.onRegistrationFinished(authInfo, email, password);
        }
    }
}
