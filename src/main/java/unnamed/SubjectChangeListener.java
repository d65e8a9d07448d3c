/*
 * Passes subject store callbacks to the question-of-the-day activity. Results and errors are each
 * wrapped in a DispatchTask2 and run through runOnUiThread. A loaded subject instead starts a new
 * store load for that subject's id.
 */
package unnamed;

import com.obvono.common.data.ProblemSubject;
import com.obvono.common.data.QuestionOfTheDayResponse;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.QuestionDayActivity;

/**
 * The question of the day screen's listener on the subject store: the day's question loaded
 * (DispatchTask2 11 shows it) or failed (DispatchTask2 10), and the screen's subject loaded (the
 * day's question of that subject is asked for).
 */
public final class SubjectChangeListener implements SubjectStoreListener {
    public final QuestionDayActivity host;

    public SubjectChangeListener(QuestionDayActivity host) {
        this.host = host;
    }

    public void onQuestionOfTheDay(QuestionOfTheDayResponse response) {
        host.runOnUiThread(new DispatchTask2(11, this, response));
    }

    @Override
    public void onError(String errorMessage) {
        host.runOnUiThread(new DispatchTask2(10, this, errorMessage));
    }

    @Override
    public void onSubjectLoaded(ProblemSubject subject) {
        if (subject == null) {
            // A missing subject goes through the same error path, naming the id the activity still
            // holds.
            onError("No subject " + host.problemSubjectId);
            return;
        }
        host.showIndeterminateProgress(R.string.progress_loading);
        // load is given the id read back from the activity field, so the field has to be set
        // first.
        host.problemSubjectId = subject.getProblemSubjectId();
        ((SubjectStore) host.subjectRepository).load(host.problemSubjectId);
    }
}
