/*
 * Both callbacks cast host to LearnConceptListDrawerActivity and hand the subject to its static
 * onSubjectSelected. A pick first sends a Selected/Subject event for the LearnConceptList screen
 * with the subject name; an update skips analytics. kind is held, but every instance takes this
 * path, so a host of another class throws ClassCastException.
 */
package unnamed;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.ProblemSubject;
import com.obvono.learningtools.ui.activity.LearnConceptListDrawerActivity;

/**
 * The recent-subjects spinner's listener on the learn-by-concept list (kind 28): the subject is
 * loaded; a user's pick is also sent to analytics.
 */
public final class SelectionCallback implements SubjectSelector.Listener {
    public final int kind;
    public final Object host;

    public SelectionCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onSubjectSelected(ProblemSubject subject) {
        LearnConceptListDrawerActivity activity = (LearnConceptListDrawerActivity) this.host;
        activity.analyticsService.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.LearnConceptList).setEvent(AnalyticsEvent.Event.Selected).setAction(AnalyticsEvent.Action.Subject).addParameter(AnalyticsEvent.Key.SubjectName, subject.getSubject()).build());
        LearnConceptListDrawerActivity.onSubjectSelected(activity, subject);
    }

    @Override
    public final void onSubjectUpdated(ProblemSubject subject) {
        LearnConceptListDrawerActivity.onSubjectSelected((LearnConceptListDrawerActivity) this.host, subject);
    }
}
