/*
 * Handles a failed score send by logging the message and finishing the screen that sent it.
 */
package unnamed;

import com.obvono.common.api.VtApi;

import timber.log.Timber;

/** The score could not be sent: logged, and the recommend screen closes as after a score. */
public final class NpsErrorListener implements VtApi.ErrorListener {
    public final NetPromoterScoreEvent event;

    public NpsErrorListener(NetPromoterScoreEvent event) {
        this.event = event;
    }

    @Override
    public void onError(String errorMessage) {
        Timber.w("net promoter score not sent: %s", errorMessage);
        event.activity.finish();
    }

    @Override
    public void onUnauthorized() {
        // Unauthorized is treated as an ordinary error with a fixed message, so the screen still
        // closes.
        onError("unauthorized");
    }
}
