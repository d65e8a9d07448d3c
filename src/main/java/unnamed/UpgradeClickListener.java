/*
 * Click handler for the account-upgrade screen. Each click sends one analytics event with screen
 * UpgradeAccount and event Submit, then finishes the activity. The action code given to the
 * constructor decides the event's result and whether an activity result is set.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.learningtools.ui.activity.CreateAccountActivity;

/**
 * Action 0 logs a successful upgrade and returns Activity.RESULT_OK. Any other action logs a
 * cancel and finishes without setting a result.
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final int action;
    public final CreateAccountActivity activity;

    @Override
    public final void onClick(View view) {
        // Any nonzero action takes the cancelled path. That path never calls `setResult`, so the
        // caller receives whatever result was set earlier, which is RESULT_CANCELED by default.
        switch (action) {
            case 0:
                this.activity.analyticsService.sendEvent((new AnalyticsEvent.Builder()).setScreen(AnalyticsEvent.Screen.UpgradeAccount).setEvent(AnalyticsEvent.Event.Submit).setResult(AnalyticsEvent.Result.Success).build());
                // The result is set before `finish()` so it reaches the caller.
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
                break;
            default:
                this.activity.analyticsService.sendEvent((new AnalyticsEvent.Builder()).setScreen(AnalyticsEvent.Screen.UpgradeAccount).setEvent(AnalyticsEvent.Event.Submit).setResult(AnalyticsEvent.Result.Cancelled).build());
                this.activity.finish();
        }

    }

    public UpgradeClickListener(CreateAccountActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
