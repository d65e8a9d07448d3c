/*
 * Click listener that records a link selection on the About screen through the host fragment's
 * analytics service.
 */
package unnamed;

import android.view.View;

import com.obvono.common.analytics.AnalyticsEvent;

/**
 * Tracks a selection of the classroom assessment tools link on the About screen with the value "Assessment Tools"; the link itself opens
 * the page (ContextUtil.setWebLink).
 */
public final class AssessmentToolsClickListener implements View.OnClickListener {
  public final AboutDialogFragment host;

  public AssessmentToolsClickListener(AboutDialogFragment host) { this.host = host; }

  @Override
  public final void onClick(View v) {
    // A new builder on each click keeps parameters from piling up across taps, and the service is
    // read from the host at click time.
    AnalyticsTracker.track(
        new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.About)
            .setEvent(AnalyticsEvent.Event.Selected).setAction(AnalyticsEvent.Action.Link),
        AnalyticsEvent.Key.Value,
        "Assessment Tools",
        host.analyticsService);
  }
}
