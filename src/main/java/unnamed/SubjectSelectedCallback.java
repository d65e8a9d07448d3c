/*
 * Connects the subject spinner to the flashcard concept list activity. A refresh request is passed
 * to the activity's UI thread as a DelayedAction. A loaded subject is kept only when it is
 * non-null, and concepts are synced or loaded only while the spinner helper is not ready. A user's
 * selection also logs an analytics event and clears the search before the concepts are reloaded.
 */
package unnamed;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.ProblemSubject;
import com.obvono.learningtools.ui.activity.FlashcardConceptListDrawerActivity;

public final class SubjectSelectedCallback implements SubjectSpinnerController.Listener {
    public final FlashcardConceptListDrawerActivity activity;

    public SubjectSelectedCallback(FlashcardConceptListDrawerActivity flashcardConceptListDrawerActivity) {
        activity = flashcardConceptListDrawerActivity;
    }

    @Override
    public final void onRefreshRequested() {
        activity.runOnUiThread(new DelayedAction(12, this));
    }

    @Override
    public final void onSubjectLoaded(ProblemSubject problemSubject) {
        FlashcardConceptListDrawerActivity flashcardConceptListDrawerActivity = activity;
        // A null subject leaves the activity's current subject in place, but the readiness check
        // below still runs.
        if (problemSubject != null) {
            flashcardConceptListDrawerActivity.problemSubject = problemSubject;
        }
        if (!flashcardConceptListDrawerActivity.subjectSpinnerHelper.isReady()) {
            FlashcardConceptListDrawerActivity.syncOrLoadConcepts(flashcardConceptListDrawerActivity);
        }
    }

    @Override
    public final void onSubjectSelected(ProblemSubject problemSubject) {
        // A null selection is ignored entirely, so no event is logged and nothing is reloaded.
        if (problemSubject != null) {
            FlashcardConceptListDrawerActivity flashcardConceptListDrawerActivity = activity;
            flashcardConceptListDrawerActivity.analyticsService.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.FlashcardConceptList).setEvent(AnalyticsEvent.Event.Selected).setAction(AnalyticsEvent.Action.Subject).addParameter(AnalyticsEvent.Key.SubjectName, problemSubject.getSubject()).build());
            // The search is cleared and the new subject stored before syncOrLoadConcepts is
            // called, so that call sees the new subject with no search text.
            flashcardConceptListDrawerActivity.clearSearch();
            flashcardConceptListDrawerActivity.problemSubject = problemSubject;
            FlashcardConceptListDrawerActivity.syncOrLoadConcepts(flashcardConceptListDrawerActivity);
        }
    }
}
