/*
 * Routes clicks from several views of the DiagnosticTestListDrawerActivity to one of three
 * actions, chosen by the mode fixed at construction. Mode 0 opens the tutor search from the
 * activity's currentScreen. Mode 1 sends a screen-view analytics event. Any other mode clears
 * suppressSubjectPicker and then opens subject selection.
 */
package unnamed;

import android.view.View;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.learningtools.ui.activity.DiagnosticTestListDrawerActivity;

// One listener class for several buttons of the activity; mode selects the action.
public final class ClickHandler2 implements View.OnClickListener {
  public final int mode;

  public final DiagnosticTestListDrawerActivity activity;

  public ClickHandler2(DiagnosticTestListDrawerActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int mode = this.mode;
    DiagnosticTestListDrawerActivity activity = this.activity;
    switch (mode) {
      case 0:
        int screen2 = DiagnosticTestListDrawerActivity.DEFAULT_SECTION;
        activity.openFindTutorFromScreen(activity.currentScreen);
        break;
      case 1:
        int screen4 = DiagnosticTestListDrawerActivity.DEFAULT_SECTION;
        activity.getClass();
        activity.sendScreenViewEvent();
        break;
      default:
        // Cleared before openSubjectSelection runs, so that call already sees the flag as false.
        activity.suppressSubjectPicker = false;
        activity.openSubjectSelection();
        break;
    }
  }
}
