/*
 * Forwards API error callbacks to a subject store's showError, passing error messages through
 * unchanged and using a fixed text for unauthorized users.
 */
package unnamed;

import com.obvono.common.api.VtApi;

public final class ErrorForwarder implements VtApi.ErrorListener {
    public final SubjectStore target;

    public ErrorForwarder(final SubjectStore target) {
        this.target = target;
    }

    @Override
    public final void onError(final String message) {
        this.target.showError(message);
    }

    @Override
    public final void onUnauthorized() {
        this.target.showError("Unauthorized user!");
    }
}
