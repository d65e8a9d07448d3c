/*
 * Routes a dialog click to one of four behaviours chosen by type, each casting target to the
 * object it needs: type 0 hands the click to NetworkUtil, 1 dismisses a second dialog, 2 acts on a
 * practice-test quit prompt, and any other value closes the VTActivity task. Because target is
 * cast without checks, the type and target given to the constructor must match, or onClick throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.util.NetworkUtil;
import com.obvono.learningtools.ui.activity.DrawerActivity;
import com.obvono.learningtools.ui.activity.PracticeTestActivity;
import com.obvono.learningtools.ui.activity.VTActivity;
import timber.log.Timber;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0, 1 and 2 all take the default branch.
     */
    public final int type;
    public final Object target;

    public DialogClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                NetworkUtil.onSettingsButtonClicked((Activity) target, dialog, which);
                break;
            case 1: {
                // Dismisses the dialog held in target, not the one passed to onClick.
                DialogInterface alert = (DialogInterface) target;
                boolean firstLaunch = DrawerActivity.firstLaunch;
                alert.dismiss();
                break;
            }
            case 2: {
                PracticeTestActivity activity = (PracticeTestActivity) target;
                int noValue = PracticeTestActivity.NO_VALUE;
                // which is compared with list positions 0, 1 and 2; negative button constants such
                // as BUTTON_POSITIVE fall through to the final else, which does nothing visible.
                // Each of the three branches logs a Quit event with the same test id, name and
                // elapsed time, differing only in the Value parameter.
                if (which == 0) {
                    activity.analyticsService.sendEvent((new AnalyticsEvent.Builder())
                            .setScreen(activity.screen)
                            .setEvent(AnalyticsEvent.Event.Quit)
                            .addParameter(AnalyticsEvent.Key.TestId, activity.fragment.getProblemId())
                            .addParameter(AnalyticsEvent.Key.TestName, activity.fragment.getAnalyticsProblemName())
                            .addParameter(AnalyticsEvent.Key.Value, "Quit Now")
                            .addParameter(AnalyticsEvent.Key.TestTime, activity.fragment.getTotalTime()).build());
                    Timber.d("quit now", new Object[0]);
                    Toast.makeText(activity, "Test ended.", Toast.LENGTH_SHORT).show();
                    activity.fragment.terminateProgress();
                    activity.finish();
                } else if (which == 1) {
                    activity.analyticsService.sendEvent((new AnalyticsEvent.Builder())
                            .setScreen(activity.screen)
                            .setEvent(AnalyticsEvent.Event.Quit)
                            .addParameter(AnalyticsEvent.Key.TestId, activity.fragment.getProblemId())
                            .addParameter(AnalyticsEvent.Key.TestName, activity.fragment.getAnalyticsProblemName())
                            .addParameter(AnalyticsEvent.Key.Value, "Quit and See Results")
                            .addParameter(AnalyticsEvent.Key.TestTime, activity.fragment.getTotalTime()).build());
                    Timber.d("quit and see results", new Object[0]);
                    // Unlike quit now, the activity stays open and the fragment switches to its
                    // results.
                    activity.fragment.showResults();
                } else if (which == 2) {
                    activity.analyticsService.sendEvent((new AnalyticsEvent.Builder())
                            .setScreen(activity.screen)
                            .setEvent(AnalyticsEvent.Event.Quit)
                            .addParameter(AnalyticsEvent.Key.TestId, activity.fragment.getProblemId())
                            .addParameter(AnalyticsEvent.Key.TestName, activity.fragment.getAnalyticsProblemName())
                            .addParameter(AnalyticsEvent.Key.Value, "Continue")
                            .addParameter(AnalyticsEvent.Key.TestTime, activity.fragment.getTotalTime()).build());
                    // Continue dismisses the prompt itself and resumes the paused progress.
                    dialog.dismiss();
                    activity.fragment.resumeProgress();
                } else {
                    activity.getClass();
                }
                break;
            }
            default: {
                // finishAffinity closes this activity and the activities below it in the same task
                // that share its affinity, after the dialog is cancelled.
                Activity activity = (VTActivity) target;
                int noFlags = VTActivity.NO_FLAGS;
                activity.getClass();
                dialog.cancel();
                activity.finishAffinity();
            }
        }

    }
}
