/*
 * kind picks both the analytics screen and the handler. Kind 3 takes the diagnostic screen and
 * onSubjectPicked; any other value, not only 5, takes the practice-test branch. onSubjectSelected
 * sends its event first and then calls onSubjectUpdated, so a pick and an update load the subject
 * the same way.
 */
package unnamed;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.ProblemSubject;
import com.obvono.learningtools.ui.activity.DiagnosticTestListDrawerActivity;
import com.obvono.learningtools.ui.activity.PracticeTestListDrawerActivity;
import com.obvono.learningtools.ui.activity.VTActivity;

/**
 * The recent-subjects spinner's listener on the test lists, chosen by kind (the host):
 * 3 DiagnosticTestListDrawerActivity, 5 PracticeTestListDrawerActivity. The subject is loaded; a
 * user's pick is also sent to analytics.
 */
public final class Serializer2 implements SubjectSelector.Listener {
    public final int kind;
    public final Object host;

    public Serializer2(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onSubjectSelected(ProblemSubject subject) {
        // host is cast to VTActivity here and to the concrete activity in onSubjectUpdated, so a
        // host of the wrong class throws ClassCastException at one of the casts.
        AnalyticsEvent.Screen screen = this.kind == 3 ? AnalyticsEvent.Screen.DiagnosticTestList : AnalyticsEvent.Screen.PracticeTestList;
        ((VTActivity) this.host).analyticsService.sendEvent(new AnalyticsEvent.Builder().setScreen(screen).setEvent(AnalyticsEvent.Event.Selected).setAction(AnalyticsEvent.Action.Subject).addParameter(AnalyticsEvent.Key.SubjectName, subject.getSubject()).build());
        onSubjectUpdated(subject);
    }

    @Override
    public final void onSubjectUpdated(ProblemSubject subject) {
        // Any kind other than 3 casts host to PracticeTestListDrawerActivity.
        if (this.kind == 3) {
            DiagnosticTestListDrawerActivity.onSubjectPicked((DiagnosticTestListDrawerActivity) this.host, subject);
        } else {
            PracticeTestListDrawerActivity.handleSubjectChange((PracticeTestListDrawerActivity) this.host, subject);
        }
    }
}
