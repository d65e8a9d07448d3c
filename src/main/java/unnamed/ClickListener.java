/*
 * Serves several screens with one listener type: the kind fixed at construction picks both the
 * action and the type target is cast to, so a target of the wrong type for its kind fails with
 * ClassCastException on click.
 */
package unnamed;

import android.view.View;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.learningtools.ui.activity.DrawerActivity;
import com.obvono.learningtools.ui.activity.PracticeTestListDrawerActivity;
import com.obvono.learningtools.ui.activity.VTActivity;

/**
 * A click listener whose kind picks the action and the type of target. Kind 0: the drawer's
 * version label (target a DrawerActivity) opens the About dialog. Kinds 4, 5: the call-tutoring
 * button of the tutor screens, and kinds 6, 7, 8: the practice test list's find-a-tutor,
 * call-for-help and subject buttons (built from its modes 0, 1, 2); a call is logged as a view of
 * the screen, as the diagnostic list does.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The practice test list's buttons, by its modes 0, 1, 2. */
    public ClickListener(PracticeTestListDrawerActivity activity, int mode) {
        // Maps mode 0 to kind 6, 1 to 7 and 2 to 8; the subject button's mode 2, for instance,
        // becomes kind 8.
        this(6 + mode, activity);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                DrawerActivity activity = (DrawerActivity) target;
                // The drawer is closed first, then the dialog is shown under the tag "about".
                activity.drawerLayout.closeDrawers();
                new AboutDialogFragment().show(activity.getSupportFragmentManager(), "about");
                return;
            }
            case 4:
            case 5:
            // Kind 7 casts its target to VTActivity as well, so the practice test list must be one
            // for its call button to work.
            case 7:
                ((VTActivity) target).sendScreenViewEvent();
                return;
            case 6:
                ((PracticeTestListDrawerActivity) target).openFindTutorFromScreen(AnalyticsEvent.Screen.PracticeTestList);
                return;
            case 8: {
                PracticeTestListDrawerActivity activity = (PracticeTestListDrawerActivity) target;
                // Cleared first, so the selection screen opens.
                activity.skipNextSelection = false;
                activity.openSubjectSelection();
                return;
            }
            // Kinds 1 to 3 and any above 8 do nothing.
            default:
                return;
        }
    }
}
