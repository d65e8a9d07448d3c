/*
 * Adapts the API's error callbacks to ApiErrorHandler: each callback passes the stored handler to
 * the matching static method, and plain errors pass the message too.
 */
package unnamed;

import com.obvono.common.api.VtApi;

public final class ApiErrorForwarder implements VtApi.ErrorListener {

    public final ApiErrorHandler apiErrorHandler;

    public ApiErrorForwarder(ApiErrorHandler apiErrorHandler) {
        this.apiErrorHandler = apiErrorHandler;
    }

    @Override
    public final void onError(String message) {
        ApiErrorHandler.handleError(this.apiErrorHandler, message);
    }

    @Override
    public final void onUnauthorized() {
        ApiErrorHandler.handleUnauthorized(this.apiErrorHandler);
    }
}
