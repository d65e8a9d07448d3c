/*
 * On each click, builds an About-screen Selected Link event and adds the fixed value under the
 * Value key. It passes this to AnalyticsTracker with the host's analyticsService, which is read at
 * click time, not at construction. The clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.obvono.common.analytics.AnalyticsEvent;

/**
 * Tracks a selection of the terms of use link on the About screen with the value "Terms of Use"; the link itself opens
 * the page (ContextUtil.setWebLink).
 */
public final class TermsOfUseClickListener implements View.OnClickListener {
  public final AboutDialogFragment host;

  public TermsOfUseClickListener(AboutDialogFragment host) { this.host = host; }

  @Override
  public final void onClick(View v) {
    AnalyticsTracker.track(
        new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.About)
            .setEvent(AnalyticsEvent.Event.Selected).setAction(AnalyticsEvent.Action.Link),
        AnalyticsEvent.Key.Value,
        "Terms of Use",
        host.analyticsService);
  }
}
