/*
 * Routes a click on one of the concept list's buttons to the activity by the mode fixed at
 * construction; the listener keeps no state of its own.
 */
package unnamed;

import android.view.View;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.learningtools.ui.activity.LearnConceptListDrawerActivity;

/**
 * The help-zone and subject buttons of the learn-by-concept list, chosen by mode: 0 find a tutor,
 * 1 call for help (logged as a view of the screen, as the diagnostic list does), 2 subject selection.
 */
public final class ButtonClickHandler implements View.OnClickListener {
    public final LearnConceptListDrawerActivity activity;
    public final int mode;

    public ButtonClickHandler(LearnConceptListDrawerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.openFindTutorFromScreen(AnalyticsEvent.Screen.LearnConceptList);
                return;
            case 1:
                this.activity.sendScreenViewEvent();
                return;
            // Every mode other than 0 and 1 lands here, not only 2.
            default:
                // Cleared first, so the selection screen opens.
                this.activity.suppressSelection = false;
                this.activity.openSubjectSelection();
        }
    }
}
