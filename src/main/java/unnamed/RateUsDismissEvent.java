/*
 * Event object posted on the EventBus, carrying the activity the dialog ran in.
 */
package unnamed;

import android.app.Activity;

/** "Never" / "no thanks": RateUsService stores the dismissal for the user and closes the screen. */
public final class RateUsDismissEvent {
    public final Activity activity;

    public RateUsDismissEvent(Activity activity) {
        this.activity = activity;
    }
}
