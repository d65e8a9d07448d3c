/*
 * Turns the tutor API's error callbacks into ErrorEvent posts on the presenter's event bus, so
 * subscribers hear of failures without holding this listener.
 */
package unnamed;

import com.obvono.common.api.VtApi;

/** A failed tutor search: posted as an ErrorEvent (code 1 server error, 2 unauthorized). */
public final class TutorErrorCallback implements VtApi.ErrorListener {
    public final TutorListPresenterImpl presenter;

    public TutorErrorCallback(TutorListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String errorMessage) {
        presenter.eventBus.post(new ErrorEvent(1, errorMessage));
    }

    @Override
    public void onUnauthorized() {
        // Only the code is posted here, with no message.
        presenter.eventBus.post(new ErrorEvent(2, null));
    }
}
