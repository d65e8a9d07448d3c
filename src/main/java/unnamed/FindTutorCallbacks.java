/*
 * Implemented by screens; the caller passes its own screen for the analytics of the search it
 * opens.
 */
package unnamed;

import com.obvono.common.analytics.AnalyticsEvent;

/** A screen that can open the tutor search, naming itself as the analytics screen. */
public interface FindTutorCallbacks {
    void openFindTutorFromScreen(AnalyticsEvent.Screen screen);
}
