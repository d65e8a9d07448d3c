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
        builder.addParameter(key, value);
        analyticsService.sendEvent(builder.build());
    }
}
