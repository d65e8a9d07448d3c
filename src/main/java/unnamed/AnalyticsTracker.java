/*
 * Static helpers on a class that cannot be instantiated: one adds a parameter to an event builder
 * and sends the result, the others check for null and shift an int down by one.
 */
package unnamed;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.analytics.AnalyticsService;

/**
 * Sends a screen's analytics event with one more parameter added to the builder.
 */
public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }

    /** Adds key = value to the builder, builds the event and sends it through the service. */
    public static void track(AnalyticsEvent.Builder builder, AnalyticsEvent.Key key, String value, AnalyticsService analyticsService) {
        // The parameter is added to the caller's own builder, so it stays on that builder after
        // the call.
        builder.addParameter(key, value);
        analyticsService.sendEvent(builder.build());
    }

    // R8 merged two static helpers of library pieces into this class (MapOps, CssSelector call them here).

    /** Throws a NullPointerException when the value is null (R8's null check). */
    public static void verify(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** The ordinal of an enum that R8 turned into an int (its ordinal plus one; 0 stands for null). */
    public static int toOrdinal(int unboxed) {
        // Example: 3 gives 2, and 0 gives -1.
        return unboxed - 1;
    }
}
