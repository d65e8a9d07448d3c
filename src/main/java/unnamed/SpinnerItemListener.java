/*
 * Reacts to the subject spinner on the question-of-the-day activity by writing the chosen subject
 * id into the activity's problemSubjectId and then passing a kind 1 ConnectedRunnable to
 * runIfConnected. onSubjectLoaded acts only when the loaded id differs from the one the activity
 * already holds. onSubjectSelected always reloads and also saves the pick. Refresh requests are
 * ignored.
 */
package unnamed;

import com.obvono.common.data.ProblemSubject;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.ui.activity.QuestionDayActivity;

/**
 * The targeted app's subject spinner on the question of the day: once the spinner has its subjects,
 * the saved subject's question is loaded unless it is already loading; a pick loads that subject's
 * question (the placeholder, id -1, opens the subject selection).
 */
public final class SpinnerItemListener implements SubjectSpinnerController.Listener {
    public final QuestionDayActivity activity;

    public SpinnerItemListener(QuestionDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefreshRequested() {
    }

    @Override
    public final void onSubjectLoaded(ProblemSubject subject) {
        if (subject == null) {
            // Nothing chosen yet: the spinner's prompt shows.
            this.activity.hideProgress();
        } else if (subject.getProblemSubjectId() != this.activity.problemSubjectId) {
            // Only a changed id triggers a load, so a repeated load callback for the same subject
            // sends no second request.
            this.activity.problemSubjectId = subject.getProblemSubjectId();
            this.activity.runIfConnected(new ConnectedRunnable(this.activity, 1));
        }
    }

    @Override
    public final void onSubjectSelected(ProblemSubject subject) {
        if (subject == null) {
            return;
        }
        // The placeholder row is neither stored in problemSubjectId nor saved as the last subject.
        if (subject.getProblemSubjectId() == -1L) {
            this.activity.openSubjectSelection();
            return;
        }
        // The loader is started before the id and the saved subject change.
        this.activity.loader.start();
        this.activity.problemSubjectId = subject.getProblemSubjectId();
        // Saved here so that LearningToolsApplication.getLastSubject returns this subject later,
        // for example when the recent-subjects spinner picks its row.
        LearningToolsApplication.saveLastSubject(subject);
        this.activity.runIfConnected(new ConnectedRunnable(this.activity, 1));
    }
}
