/*
 * Passes subject spinner events on to the concept list activity. A refresh request is posted to
 * the UI thread as DelayedAction 15. A loaded subject is stored, and concepts are synced or loaded
 * when the suggestion controller is not ready. A user selection is logged to analytics, clears the
 * search, stores the subject and reloads concepts.
 */
package unnamed;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.ProblemSubject;
import com.obvono.learningtools.ui.activity.LearnConceptListDrawerActivity;

public final class SubjectSelectionListener implements SubjectSpinnerController.Listener {
    public final LearnConceptListDrawerActivity activity;

    public SubjectSelectionListener(LearnConceptListDrawerActivity caller2) {
        this.activity = caller2;
    }

    @Override
    public final void onRefreshRequested() {
        this.activity.runOnUiThread(new DelayedAction(15, this));
    }

    @Override
    public final void onSubjectLoaded(ProblemSubject subject) {
        LearnConceptListDrawerActivity learnConceptListDrawerActivity = this.activity;
        // A null subject keeps the previous one, but the readiness check below still runs.
        if (subject != null) {
            learnConceptListDrawerActivity.problemSubject = subject;
        }
        // When the suggestion controller already reports ready, no load is started here.
        if (!learnConceptListDrawerActivity.suggestionController.isReady()) {
            LearnConceptListDrawerActivity.syncOrLoadConcepts(learnConceptListDrawerActivity);
        }
    }

    @Override
    public final void onSubjectSelected(ProblemSubject problemSubject) {
        // A null selection is ignored completely: nothing is logged, the search is not reset and
        // nothing is reloaded.
        if (problemSubject != null) {
            LearnConceptListDrawerActivity learnConceptListDrawerActivity = this.activity;
            learnConceptListDrawerActivity.analyticsService.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.LearnConceptList).setEvent(AnalyticsEvent.Event.Selected).setAction(AnalyticsEvent.Action.Subject).addParameter(AnalyticsEvent.Key.SubjectName, problemSubject.getSubject()).build());
            learnConceptListDrawerActivity.clearSearch();
            learnConceptListDrawerActivity.problemSubject = problemSubject;
            LearnConceptListDrawerActivity.syncOrLoadConcepts(learnConceptListDrawerActivity);
        }
    }
}
