/*
 * Carries the Activity whose recommend screen was left; the constructor stores the reference as
 * passed, without checks.
 */
package unnamed;

import android.app.Activity;

/** The recommend screen is left without a score (back or "not now"); RateUsService closes it. */
public final class CloseRateUsEvent {
    public final Activity activity;

    public CloseRateUsEvent(Activity activity) {
        this.activity = activity;
    }
}
