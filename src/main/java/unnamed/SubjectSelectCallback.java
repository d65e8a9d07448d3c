/*
 * Connects the subject spinner to one of two test list screens, chosen by the host's runtime
 * class. On load both branches do the same: keep the subject and its id on the activity, then ask
 * it to refresh its tests. A pick sends an analytics event, except for the placeholder, and then
 * goes to the screen's static handler. The refresh callback reruns the screen's onAfterLoad.
 */
package unnamed;

import com.obvono.learningtools.ui.activity.SearchableDrawerActivity;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.ProblemSubject;
import com.obvono.learningtools.ui.activity.DiagnosticTestListDrawerActivity;
import com.obvono.learningtools.ui.activity.PracticeTestListDrawerActivity;

/**
 * The targeted app's subject spinner on the test lists (PracticeTestListDrawerActivity,
 * DiagnosticTestListDrawerActivity): the saved subject, once the spinner has its subjects, has its
 * tests loaded; a pick goes to analytics and is handled as the recent-subjects spinner's (the
 * placeholder, id -1, opens the subject selection).
 */
public final class SubjectSelectCallback implements SubjectSpinnerController.Listener {
    public final Object host;

    public SubjectSelectCallback(Object host) {
        this.host = host;
    }

    @Override
    public final void onRefreshRequested() {
        // Re-runs the search on the reloaded list, on the UI thread.
        SearchableDrawerActivity activity = (SearchableDrawerActivity) this.host;
        activity.runOnUiThread(activity::onAfterLoad);
    }

    @Override
    public final void onSubjectLoaded(ProblemSubject subject) {
        // The spinner reports null when no subject is saved; the screen then keeps its current
        // tests.
        if (subject == null) {
            return;
        }
        if (this.host instanceof PracticeTestListDrawerActivity) {
            PracticeTestListDrawerActivity activity = (PracticeTestListDrawerActivity) this.host;
            activity.selectedSubject = subject;
            activity.problemSubjectId = subject.getProblemSubjectId();
            activity.refreshUserTests();
        } else {
            DiagnosticTestListDrawerActivity activity = (DiagnosticTestListDrawerActivity) this.host;
            activity.selectedSubject = subject;
            activity.problemSubjectId = subject.getProblemSubjectId();
            activity.reloadTests();
        }
    }

    @Override
    public final void onSubjectSelected(ProblemSubject subject) {
        if (subject == null) {
            return;
        }
        boolean practice = this.host instanceof PracticeTestListDrawerActivity;
        // The placeholder, id -1, is not sent, so analytics sees only real subjects.
        if (subject.getProblemSubjectId() != -1L) {
            ((SearchableDrawerActivity) this.host).analyticsService.sendEvent(new AnalyticsEvent.Builder()
                    .setScreen(practice ? AnalyticsEvent.Screen.PracticeTestList : AnalyticsEvent.Screen.DiagnosticTestList)
                    .setEvent(AnalyticsEvent.Event.Selected).setAction(AnalyticsEvent.Action.Subject)
                    .addParameter(AnalyticsEvent.Key.SubjectName, subject.getSubject()).build());
        }
        // Every non-null pick reaches the screen's handler, the placeholder included.
        if (practice) {
            PracticeTestListDrawerActivity.handleSubjectChange((PracticeTestListDrawerActivity) this.host, subject);
        } else {
            DiagnosticTestListDrawerActivity.onSubjectPicked((DiagnosticTestListDrawerActivity) this.host, subject);
        }
    }
}
