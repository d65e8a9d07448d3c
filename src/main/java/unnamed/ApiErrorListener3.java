package unnamed;

import com.obvono.common.api.VtApi;

public final class ApiErrorListener3 implements VtApi.ErrorListener {

    public final ApiCaller owner;

    @Override
    public final void onError(String message) {
        ApiCaller.onApiError(owner, message);
    }

    @Override
    public final void onUnauthorized() {
        // Forwards the unauthorized signal to the owner.
        ApiCaller.onApiUnauthorized(owner);
    }

    public ApiErrorListener3(ApiCaller owner) {
        this.owner = owner;
    }

}
