/*
 * Handles a successful score send by checking the threshold. A promoter score records the flag for
 * the user and asks the service to show its rate dialog; any lower score finishes the screen. kind
 * is stored but not consulted.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.NetPromoterScoreResponse;

/**
 * The score reached the server. A promoter's score (9 or 10) is recorded for the user and the rate
 * dialog is shown over the recommend screen (which the dialog closes); any other score closes the
 * screen.
 */
public final class NpsSuccessListener implements VtApi.Listener<NetPromoterScoreResponse> {
    public static final int PROMOTER_SCORE = 9;
    public final int kind;
    public final RateUsService service;
    public final NetPromoterScoreEvent event;

    public NpsSuccessListener(int kind, RateUsService service, NetPromoterScoreEvent event) {
        this.kind = kind;
        this.service = service;
        this.event = event;
    }

    @Override
    public void onSuccess(NetPromoterScoreResponse response) {
        RateUsService.logInfo("score " + event.score + " sent");
        // A score of 9 takes the promoter branch, while 8 finishes the screen at once.
        if (event.score >= PROMOTER_SCORE) {
            service.prefs.setRateUsRecordedGoodPromoterScore(service.getUserId2(), true);
            // The screen is stored on the service before showRateDialog runs, and that call's
            // result is kept in dialogShown.
            service.activity = event.activity;
            service.dialogShown = service.showRateDialog();
        } else {
            event.activity.finish();
        }
    }
}
