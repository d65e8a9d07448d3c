/*
 * Forwards API error and unauthorized callbacks to static handlers on ApiErrorHandler, passing
 * along the owner this listener was built with.
 */
package unnamed;

import com.obvono.common.api.VtApi;

public final class ApiErrorListener3 implements VtApi.ErrorListener {

    public final ApiErrorHandler owner;

    @Override
    public final void onError(String message) {
        ApiErrorHandler.handleError(owner, message);
    }

    @Override
    public final void onUnauthorized() {
        ApiErrorHandler.handleUnauthorized(owner);
    }

    public ApiErrorListener3(ApiErrorHandler owner) {
        this.owner = owner;
    }

}
