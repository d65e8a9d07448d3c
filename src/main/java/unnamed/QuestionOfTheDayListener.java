/*
 * Receives the Question of the Day response for one problem subject and requests that day's
 * problem. A non-null response starts a problems request for its problem id. Its result goes to a
 * load listener holding the subject id, the response, the store and the update flag, and its
 * failure goes to an error callback. A null response is logged with the subject id and shown as an
 * error.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.QuestionOfTheDayResponse;
import timber.log.Timber;

public final class QuestionOfTheDayListener implements VtApi.Listener {
    public final SubjectStore presenter;
    public final long problemSubjectId;
    public final boolean allowUpdate;

    public QuestionOfTheDayListener(SubjectStore presenter, long problemSubjectId) {
        this.presenter = presenter;
        this.problemSubjectId = problemSubjectId;
        // Always false, since this is the only constructor; it is passed on to the load listener
        // unchanged.
        this.allowUpdate = false;
    }

    @Override
    public final void onSuccess(Object o) {
        QuestionOfTheDayResponse response = (QuestionOfTheDayResponse) o;
        SubjectStore storedView = presenter;
        if (response != null) {
            long problemId = response.getProblemId();
            storedView.api.getProblems(problemId,
                    new QuestionOfTheDayLoadListener(problemSubjectId, response, storedView, allowUpdate),
                    new ErrorCallback(storedView));
        } else {
            Timber.e("api.getProblemSubjectsQuestionOfTheDay response NULL.  ProblemSubjectId=%d.", new Object[]{problemSubjectId});
            storedView.showError("API failed to return Question of the Day response");
        }
    }
}
