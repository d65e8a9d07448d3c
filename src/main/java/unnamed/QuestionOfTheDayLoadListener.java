/*
 * Continues a question-of-the-day load once its problem arrives from the API. The problem is
 * written to the store's problem table: inserted when its id is new, and otherwise synced into the
 * stored row and updated. After that write, fetchQuestions picks the next step. Either a question
 * request is sent with a listener that keeps the same store, subject id and response, or the
 * store's listeners are told at once.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.Problem;
import com.obvono.common.data.QuestionOfTheDayResponse;

import java.util.ArrayList;

/**
 * Listener used to handle problem load operations.
 */
public final class QuestionOfTheDayLoadListener implements VtApi.Listener {
    public final SubjectStore store;
    public final boolean fetchQuestions;
    public final long subjectId;
    public final QuestionOfTheDayResponse response;

    public QuestionOfTheDayLoadListener(long subjectId, QuestionOfTheDayResponse response, SubjectStore store, boolean fetchQuestions) {
        this.store = store;
        this.fetchQuestions = fetchQuestions;
        this.subjectId = subjectId;
        this.response = response;
    }

    /**
     * Stores the loaded problem, then either loads its questions or notifies the question of the day listeners.
     */
    @Override
    public final void onSuccess(Object result) {
        long subjectId = this.subjectId;
        Problem problem = (Problem) result;
        SubjectStore store = this.store;
        long problemId = problem.getProblemId();
        LocalDatabase database = store.database;
        EntityTableAdapter table = store.problemTable;
        Problem dbProblem = (Problem)database.findById(table, problemId);
        if (dbProblem == null) {
            database.insert(table, problem);
        } else {
            dbProblem.syncWith(problem, false);
            database.update(table, dbProblem);
        }

        boolean fetchQuestions = this.fetchQuestions;
        QuestionOfTheDayResponse response = this.response;
        if (fetchQuestions) {
            // The request uses the response's problem question id, not the problem's id, and
            // failures go to an ErrorCallback on the same store.
            long id = response.getProblemQuestionId();
            QuestionOfTheDayQuestionListener callback = new QuestionOfTheDayQuestionListener(store, subjectId, response);
            ErrorCallback error = new ErrorCallback(store);
            store.api.getProblemQuestions(id, callback, error);
        } else {

            // The store's other listeners (a subject spinner) are not told of the day's question.
            for (Object listener : new ArrayList(store.listeners)) {
                if (listener instanceof SubjectChangeListener) {
                    ((SubjectChangeListener) listener).onQuestionOfTheDay(response);
                }
            }
        }
    }
}
