/*
 * Signs a user in with email and password in a single authentication request. On success,
 * finishSignIn reads the user and header JWT, installs them in CommonUser and VolleyApi, records a
 * LOGIN event and notifies the listener. On failure, the listener hides progress and shows the
 * error under the sign-in title. The listener is passed in on each call and never stored, so
 * concurrent sign-ins each report to their own listener.
 */
package com.obvono.common.services;

import com.obvono.common.CommonSdk;
import com.obvono.common.CommonUser;
import com.obvono.common.R;
import com.obvono.common.api.ResponseWrapper;
import com.obvono.common.api.VolleyApi;
import com.obvono.common.api.VolleyVtApi;
import com.obvono.common.api.VtApi;
import com.obvono.common.data.AuthInfo;
import com.obvono.common.data.User;

import org.jetbrains.annotations.NotNull;
import timber.log.Timber;


public final class VtSignInService implements SignInService {

    /**
     * Public and non-final so that VtSignInService_MembersInjector can assign these fields during
     * construction.
     */
    public VolleyVtApi volley;
    public VolleyApi volleyApi;

    public VtSignInService() {
        CommonSdk.INSTANCE.getComponent().inject(this);
    }

    @NotNull
    public final VolleyVtApi getVolley() {
        return this.volley;
    }

    public final void setVolley(@NotNull VolleyVtApi volley) {
        this.volley = volley;
    }

    @NotNull
    public final VolleyApi getVolleyApi() {
        return this.volleyApi;
    }

    public final void setVolleyApi(@NotNull VolleyApi volleyApi) {
        this.volleyApi = volleyApi;
    }

    @Override
    public void signIn(@NotNull final String email, @NotNull final String password, @NotNull final SignInService.Listener listener) {
        this.authenticateUser(email, password, listener);
    }

    /**
     * Unlike the register flow, no progress message is shown here; the error paths only hide one
     * the caller may have shown.
     */
    private final void authenticateUser(final String email, final String password, final SignInService.Listener listener) {
        this.getVolley().postDevicesAuthenticateV3(email, password, response -> finishSignIn(this, listener, email, password, response), (new VtApi.ErrorListener() {
            @Override
            public void onUnauthorized() {
                listener.hideProgressMessage();
                listener.showErrorMessage(R.string.title_sign_in, "Unauthorized");
            }

            @Override
            public void onError(@NotNull final String errorMessage) {
                listener.hideProgressMessage();
                listener.showErrorMessage(R.string.title_sign_in, errorMessage);
            }
        }));
    }

    /**
     * The parsed body is cast to User, and the token is stored as a JWT. These steps run in order:
     * the user is set, then the token is set, then the LOGIN state is recorded, then the listener
     * is told.
     */
    private static final void finishSignIn(final VtSignInService signInService, final SignInService.Listener listener, final String email, final String password, final ResponseWrapper response) {
        final User user = (User)response.getParsedObject();
        final String jwtToken = response.getJwtTokenFromHeader();
        final AuthInfo authInfo = new AuthInfo(user, jwtToken, true);
        Timber.d("Authenticate call successful");
        final CommonUser.Companion commonUser = CommonUser.Companion;
        commonUser.setUser(authInfo.getUser());
        signInService.getVolleyApi().setAuthToken(authInfo.getToken(), authInfo.isJwtToken());
        // Records this sign-in with the user's id. VtRegisterService records the REGISTER state in
        // the same way.
        commonUser.setLastLoginOrRegisterState(CommonUser.LoginOrRegister.LOGIN, user.getUserId());
        listener.onSignInFinished(authInfo, email, password);
    }
}
