package unnamed;

import android.view.View;
import android.widget.TextView;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.analytics.AnalyticsService;
import com.obvono.learningtools.gmat.R;

/**
 * Click listener for the copyright issue link on the About screen.
 */
public final class CopyrightIssueClickListener implements View.OnClickListener {
    public final AboutDialogFragment owner;

    public CopyrightIssueClickListener(AboutDialogFragment dialogFragment) {
        this.owner = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsService analyticsService = this.owner.analyticsService;
        AnalyticsTracker.track(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.About).setEvent(AnalyticsEvent.Event.Selected).setAction(AnalyticsEvent.Action.Link), AnalyticsEvent.Key.Value, "Copyright Issue", analyticsService);
        // The cast assumes the binding's reportCopyright view is a TextView, and it throws
        // ClassCastException otherwise.
        TextView textView = (TextView) this.owner.binding.reportCopyright;
        AboutDialogFragment aboutDialogFragment = this.owner;
        String text = textView.getText().toString();
        String subject = aboutDialogFragment.getString(R.string.subject_copyright_issue);
        AboutDialogFragment.sendEmail(aboutDialogFragment, text, subject, "Copyright Issue");
    }
}
