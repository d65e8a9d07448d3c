/*
 * Runs as a coroutine body but works through callbacks: invoke only starts the credential request.
 * The result reaches RenewLoginCallback later, either through a fresh sign-in or straight through
 * loadUser.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.obvono.common.services.VtSignInService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Renews the JWT of the start: asks for the credentials saved with the account (Smart Lock) and signs
 * in with them again; without them the start goes on with the token there is.
 */
public final class RenewTokenTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final UserSessionManager session;
    public final Activity activity;
    public final RenewLoginCallback callback;

    public RenewTokenTask(UserSessionManager session, Activity activity, RenewLoginCallback callback, Continuation<? super Unit> continuation) {
        this.session = session;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Only password credentials are requested, since signIn needs an id and a password.
        CredentialRequest request = new CredentialRequest.Builder().setPasswordLoginSupported(true).build();
        Credentials.getClient(activity).request(request).addOnCompleteListener(task -> {
            // A failed task counts as no credential, so failure still ends in loadUser.
            Credential credential = task.isSuccessful() ? task.getResult().getCredential() : null;
            // A credential without a password cannot be sent to signIn, so it also falls back to
            // loadUser.
            if (credential != null && credential.getPassword() != null) {
                new VtSignInService().signIn(credential.getId(), credential.getPassword(), callback);
            } else {
                callback.loadUser();
            }
        });
        // Returns at once; the coroutine does not wait for the sign-in to finish.
        return Unit.INSTANCE;
    }
}
