/*
 * Adapts VtApi's error listener to an ApiErrorHandler by forwarding each callback unchanged to the
 * delegate given at construction; a null delegate makes each callback throw NullPointerException.
 */
package unnamed;

import com.obvono.common.api.VtApi;

public final class ApiErrorListener2 implements VtApi.ErrorListener {
    public final ApiErrorHandler delegate;

    public ApiErrorListener2(ApiErrorHandler caller) {
        this.delegate = caller;
    }

    @Override
    public final void onError(String errMsg) {
        this.delegate.handleError(errMsg);
    }

    @Override
    public final void onUnauthorized() {
        this.delegate.handleUnauthorized();
    }
}
