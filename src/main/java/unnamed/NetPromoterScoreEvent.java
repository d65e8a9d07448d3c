/*
 * Pairs the screen that was showing with the score chosen on it, so the send listeners can close
 * that screen later.
 */
package unnamed;

import com.obvono.learningtools.ui.activity.VTActivity;

/**
 * The score the user chose on the recommend screen (posted by RecommendActivity as its
 * "score chosen" action); RateUsService sends it to the server.
 */
public final class NetPromoterScoreEvent {
    public final VTActivity activity;
    /**
     * Compared against the promoter threshold once the send succeeds.
     */
    public final int score;

    public NetPromoterScoreEvent(VTActivity activity, int score) {
        this.activity = activity;
        this.score = score;
    }
}
