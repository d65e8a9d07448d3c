/*
 * Routes API failures to the session manager as logged events: a general error is written to the
 * Timber log and forwarded with code 3, while an unauthorized response is forwarded with code 1
 * and the manager's own unauthorized message.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Handle the API errors
 */
public final class ApiErrorListener implements VtApi.ErrorListener {
    public final UserSessionManager presenter;

    public final int errorCode;

    public ApiErrorListener(UserSessionManager presenter) {
        this.presenter = presenter;
        this.errorCode = 3;
    }

    @Override
    public final void onError(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Timber.e(errorMessage);
        presenter.logEvent(errorCode, errorMessage);
    }

    @Override
    public final void onUnauthorized() {
        UserSessionManager userSessionManager = presenter;
        userSessionManager.logEvent(1, userSessionManager.unauthorizedMessage);
    }
}
