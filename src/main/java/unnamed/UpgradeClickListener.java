package unnamed;

import android.view.View;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.learningtools.ui.activity.CreateAccountActivity;

/**
 * Action 0 logs a successful upgrade and returns -1 (Activity.RESULT_OK). Any other action logs a
 * cancel and finishes without setting a result.
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final int action;
    public final CreateAccountActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CreateAccountActivity current = this.activity;
                int flag = CreateAccountActivity.defaultFlag;
                current.analyticsService.sendEvent((new AnalyticsEvent.Builder()).setScreen(AnalyticsEvent.Screen.UpgradeAccount).setEvent(AnalyticsEvent.Event.Submit).setResult(AnalyticsEvent.Result.Success).build());
                this.activity.setResult(-1);
                this.activity.finish();
                break;
            default:
                CreateAccountActivity cancelled = this.activity;
                int cancelFlag = CreateAccountActivity.defaultFlag;
                cancelled.analyticsService.sendEvent((new AnalyticsEvent.Builder()).setScreen(AnalyticsEvent.Screen.UpgradeAccount).setEvent(AnalyticsEvent.Event.Submit).setResult(AnalyticsEvent.Result.Cancelled).build());
                this.activity.finish();
        }

    }

    public UpgradeClickListener(CreateAccountActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
