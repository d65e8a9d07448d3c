/*
 * Resolves the info bar's views once, in the constructor; callers such as TickUpdate null-check
 * each view before writing to it. The progress and spinner helpers only forward to the activity.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.obvono.common.ui.view.SvgImageView;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.VTActivity;

/**
 * The top info bar of a test screen (layout view_test_info): the test's name and icon, and the test
 * and question clocks. A screen without the bar (the question of the day) leaves its views null.
 * start/dismiss show and hide the screen's loading progress while the day's question loads.
 */
public final class TestViews {
    public final VTActivity activity;
    public final TextView titleText;
    public final View titleDetail;
    public final SvgImageView titleImage;
    public final TextView testTimeText;
    public final TextView questionTimeText;
    public long totalTime;
    public long questionTime;
    public boolean testStopped;

    public TestViews(VTActivity activity) {
        this.activity = activity;
        // findViewById returns null when the id is absent from the layout, which is how a screen
        // without the bar ends up with null fields.
        titleText = activity.findViewById(R.id.title_text);
        titleDetail = activity.findViewById(R.id.title_detail);
        titleImage = activity.findViewById(R.id.title_image);
        testTimeText = activity.findViewById(R.id.test_time);
        questionTimeText = activity.findViewById(R.id.question_time);
    }

    /** Shows the action bar's subject spinner (a test of a screen with several subjects). */
    public void showSubjectSpinner() {
        // The spinner may be absent, so it is checked before being shown.
        if (activity.spinnerView != null) {
            activity.spinnerView.setVisibility(View.VISIBLE);
        }
    }

    public void start() {
        activity.showIndeterminateProgress(R.string.progress_loading);
    }

    public void dismiss() {
        activity.hideProgress();
    }

    /** Seconds as m:ss. */
    public static String formatSeconds(long seconds) {
        // Minutes are not wrapped into hours: 125 gives 2:05, and 3725 gives 62:05.
        return String.format("%d:%02d", seconds / 60L, seconds % 60L);
    }
}
