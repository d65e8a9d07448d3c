/*
 * On each click, logs an About-screen link selection with a fixed value through the fragment's
 * analytics service, and does nothing more.
 */
package unnamed;

import android.view.View;

import com.obvono.common.analytics.AnalyticsEvent;

/**
 * Tracks a selection of the tutoring service link on the About screen with the value "Tutoring Service"; the link itself opens
 * the page (ContextUtil.setWebLink).
 */
public final class ObvoNoLinkClickListener implements View.OnClickListener {
  public final AboutDialogFragment host;

  public ObvoNoLinkClickListener(AboutDialogFragment host) { this.host = host; }

  @Override
  public final void onClick(View v) {
    // The builder is passed unfinished, together with the key, the value and the service, for
    // AnalyticsTracker to complete and send.
    AnalyticsTracker.track(
        new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.About)
            .setEvent(AnalyticsEvent.Event.Selected).setAction(AnalyticsEvent.Action.Link),
        AnalyticsEvent.Key.Value,
        "Tutoring Service",
        host.analyticsService);
  }
}
