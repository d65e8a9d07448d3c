/*
 * Forwards a spinner's subject picks to one of two host screens, chosen by kind. onSubjectSelected
 * adds an analytics event for kind 1 and then always calls onSubjectUpdated, so a user's pick and
 * a programmatic update end in the same load step. Every kind other than 1 is cast to the
 * question-of-the-day activity.
 */
package unnamed;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.ProblemSubject;
import com.obvono.learningtools.ui.activity.FlashcardConceptListDrawerActivity;
import com.obvono.learningtools.ui.activity.QuestionDayActivity;

/**
 * The recent-subjects spinner's listener, chosen by kind (the host): 1 FlashcardConceptListDrawerActivity
 * (the subject is loaded, a user's pick also sent to analytics), 3 QuestionDayActivity (the subject
 * is saved and loaded on the UI thread).
 */
public final class SubjectCallback implements SubjectSelector.Listener {
    public final int kind;
    public final Object host;

    public SubjectCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onSubjectSelected(ProblemSubject subject) {
        // For kind 1 the subject must not be null, since its name is read for the event.
        if (this.kind == 1) {
            FlashcardConceptListDrawerActivity activity = (FlashcardConceptListDrawerActivity) this.host;
            activity.analyticsService.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.FlashcardConceptList).setEvent(AnalyticsEvent.Event.Selected).setAction(AnalyticsEvent.Action.Subject).addParameter(AnalyticsEvent.Key.SubjectName, subject.getSubject()).build());
        }
        // A pick reuses the update path, so it loads the subject exactly as an update does.
        onSubjectUpdated(subject);
    }

    @Override
    public final void onSubjectUpdated(ProblemSubject subject) {
        if (this.kind == 1) {
            FlashcardConceptListDrawerActivity.onSubjectLoaded((FlashcardConceptListDrawerActivity) this.host, subject);
        } else {
            ((QuestionDayActivity) this.host).runOnUiThread(new DispatchTask2(13, this, subject));
        }
    }
}
