/*
 * Relays both VtApi error callbacks, unchanged, to a single ApiErrorHandler. onError maps to
 * handleError and onUnauthorized maps to handleUnauthorized.
 */
package unnamed;

import com.obvono.common.api.VtApi;

/**
 * Forwards API errors to an ErrorHandler.
 */
public final class ErrorListenerAdapter implements VtApi.ErrorListener {
    public final ApiErrorHandler target;

    public ErrorListenerAdapter(ApiErrorHandler target) {
        this.target = target;
    }

    @Override
    public final void onError(String errorMessage) {
        target.handleError(errorMessage);
    }

    @Override
    public final void onUnauthorized() {
        target.handleUnauthorized();
    }

}
