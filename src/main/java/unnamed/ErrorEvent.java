/*
 * Immutable. The activity form always has code 1, and the code form never has an activity.
 */
package unnamed;

import android.app.Activity;

/**
 * An error to show: a code (1 an error from the server, 2 unauthorized) or the screen it is for,
 * and its message.
 */
public final class ErrorEvent {
    public final int code;
    public final Activity activity;
    public final String message;

    public ErrorEvent(int code, String message) {
        this.code = code;
        this.activity = null;
        this.message = message;
    }

    public ErrorEvent(Activity activity, String message) {
        this.code = 1;
        this.activity = activity;
        this.message = message;
    }

    public boolean isForActivity(Activity other) {
        // Compares by identity. It is true only for the same activity instance, or for null when
        // the event was built without an activity.
        return activity == other;
    }
}
