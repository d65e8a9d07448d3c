/*
 * Handles clicks on the About screen's blog link: each click records a Selected/Link analytics
 * event on the About screen, with the value "Admin Blog", through the host fragment's analytics
 * service.
 */
package unnamed;

import android.view.View;

import com.obvono.common.analytics.AnalyticsEvent;

public final class AboutBlogClickListener implements View.OnClickListener {
  public final AboutDialogFragment host;

  public AboutBlogClickListener(AboutDialogFragment host) { this.host = host; }

  @Override
  public final void onClick(View v) {
    AnalyticsTracker.track(
        new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.About)
            .setEvent(AnalyticsEvent.Event.Selected).setAction(AnalyticsEvent.Action.Link),
        AnalyticsEvent.Key.Value,
        "Admin Blog",
        host.analyticsService);
  }
}
