/*
 * Both choices dismiss the dialog first. Leaving sends the analytics event before it stops the
 * fragment's progress and finishes the activity, while staying only resumes progress.
 */
package unnamed;

import android.content.DialogInterface;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.learningtools.ui.activity.QuestionDayActivity;

/**
 * The question of the day's quit dialog (test_confirm_quit_options_qotd): 0 keeps answering (the
 * clocks run again), 1 leaves the question, logged with the time spent on it.
 */
public final class QuitDialogListener implements DialogInterface.OnClickListener {
    public final QuestionDayActivity activity;
    /**
     * Captured when the listener is made, so the logged time is the one from when the dialog was
     * built, not from when the button is pressed.
     */
    public final long totalTime;

    public QuitDialogListener(QuestionDayActivity activity, long totalTime) {
        this.activity = activity;
        this.totalTime = totalTime;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Any index other than 0 is handled as leaving.
        if (which == 0) {
            // Without a fragment, staying just closes the dialog.
            if (activity.practiceTestFragment != null) {
                activity.practiceTestFragment.resumeProgress();
            }
        } else {
            activity.analyticsService.sendEvent(new AnalyticsEvent.Builder()
                    .setScreen(AnalyticsEvent.Screen.QuestionOfDay)
                    .setEvent(AnalyticsEvent.Event.Quit)
                    .addParameter(AnalyticsEvent.Key.TestTime, totalTime)
                    .build());
            if (activity.practiceTestFragment != null) {
                activity.practiceTestFragment.terminateProgress();
            }
            activity.finish();
        }
    }
}
