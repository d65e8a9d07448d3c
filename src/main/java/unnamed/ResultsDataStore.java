/*
 * Assembles one result in steps from the local database. It finds the respondent row, attaches its
 * answers, loads the test through loadProblem, then joins each answer to its chosen option. A
 * missing row stops the load through notifyError, which logs and tells every listener. A
 * non-diagnostic test finishes at once with a null tree; a diagnostic one is reported from the
 * API's callbacks.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemProblemQuestion;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.common.data.ProblemRespondent;
import com.obvono.common.data.ProblemRespondentAnswer;
import com.obvono.common.data.ProblemRespondentSubjectNodeTreeItem;
import com.obvono.common.data.ProblemSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

/**
 * The results page's data (ViewComponent.dataProviderFactory): a stored test result with its
 * answers (each with the option chosen), its test (questions, their answers, the subject) and, for a diagnostic test
 * (problem_set_type 2), the concept tree the service computes for it
 * (problem_respondents/{id}/subject_node_tree). The listeners (RespondentListener kind 1) get it
 * through onResponsesLoaded, or onError.
 */
public final class ResultsDataStore implements ResultsDataProvider {
    public final VtApi api;
    public final LocalDatabase database;
    /**
     * Each adapter is built once with the store and passed to every findById or query call; the
     * field name tells which table it is used for.
     */
    public final EntityTableAdapter respondentTable = new EntityTableAdapter(7);
    public final EntityTableAdapter respondentAnswerTable = new EntityTableAdapter(6);
    public final EntityTableAdapter problemTable = new EntityTableAdapter(0);
    public final EntityTableAdapter problemQuestionLinkTable = new EntityTableAdapter(1);
    public final EntityTableAdapter answerTable = new EntityTableAdapter(2);
    public final EntityTableAdapter questionTable = new EntityTableAdapter(3);
    public final EntityTableAdapter problemSubjectTable = new EntityTableAdapter(8);
    /**
     * Copy-on-write, so adding or removing a listener during a notification loop does not disturb
     * that loop.
     */
    public final List<RespondentCallback> listeners = new CopyOnWriteArrayList<>();

    public ResultsDataStore(VtApi api, LocalDatabase database) {
        this.api = api;
        this.database = database;
    }

    @Override
    public void loadRespondent(long problemRespondentId) {
        // A missing row ends the load with an error naming the id, e.g. id 42 gives "No test
        // result 42", and no listener gets onResponsesLoaded.
        final ProblemRespondent respondent = (ProblemRespondent) database.findById(respondentTable, problemRespondentId);
        if (respondent == null) {
            notifyError("No test result " + problemRespondentId);
            return;
        }
        // Answers are selected by respondent id and ordered by their own id column.
        respondent.setProblemRespondentAnswers(database.query(respondentAnswerTable, false,
                ColumnNames.PROBLEM_RESPONDENT_ANSWER_PROBLEM_RESPONDENT_ID + "=?",
                new String[]{Long.toString(problemRespondentId)}, null, null,
                ColumnNames.PROBLEM_RESPONDENT_ANSWER_ID, null));
        // A missing test ends the load with an error naming the test id, after the answers were
        // already attached to the respondent.
        Problem problem = loadProblem(respondent.getProblemId());
        if (problem == null) {
            notifyError("No test " + respondent.getProblemId());
            return;
        }
        respondent.setProblem(problem);
        // Each answer given is joined with the chosen option, which the page shows as "Your Answer".
        for (Object given : respondent.getProblemRespondentAnswers()) {
            ProblemRespondentAnswer answer = (ProblemRespondentAnswer) given;
            // An option id of 0 skips the lookup, so such an answer keeps whatever option it
            // already had.
            if (answer.getProblemQuestionAnswerId() != 0) {
                answer.setProblemQuestionAnswer((ProblemQuestionAnswer) database.findById(answerTable, answer.getProblemQuestionAnswerId()));
            }
        }

        // Only set type 2 needs the tree; any other type, e.g. 1, reports at once with a null tree
        // and makes no API call.
        if (problem.getProblemSetType() != 2L) {
            notifyLoaded(respondent, null);
            return;
        }
        // The outcome is reported from these listener callbacks, not from this method; respondent
        // is final so the anonymous listener can capture it.
        api.getProblemRespondentsSubjectNodeTree(problemRespondentId,
                new VtApi.Listener<List<ProblemRespondentSubjectNodeTreeItem>>() {
                    @Override
                    public void onSuccess(List<ProblemRespondentSubjectNodeTreeItem> treeItems) {
                        notifyLoaded(respondent, treeItems);
                    }
                }, new VtApi.ErrorListener() {
                    @Override
                    public void onError(String errorMessage) {
                        notifyError(errorMessage);
                    }

                    @Override
                    public void onUnauthorized() {
                        // An unauthorized answer goes through the same error path as the plain
                        // message "Unauthorized".
                        notifyError("Unauthorized");
                    }
                });
    }

    /** The test with its subject and its questions in display order, each with its answers. */
    public Problem loadProblem(long problemId) {
        Problem problem = (Problem) database.findById(problemTable, problemId);
        if (problem == null) {
            return null;
        }
        // Whatever findById returns is set as is; unlike the test itself, a missing subject is not
        // checked and does not stop the load.
        problem.setProblemSubject((ProblemSubject) database.findById(problemSubjectTable, problem.getProblemSubjectId()));
        // Links are selected by test id and sorted by display order, so the questions keep that
        // order in the returned test.
        ArrayList<ProblemProblemQuestion> links = database.query(problemQuestionLinkTable, false,
                ColumnNames.PROBLEM_PROBLEM_QUESTION_PROBLEM_ID + "=?", new String[]{Long.toString(problemId)},
                null, null, ColumnNames.PROBLEM_PROBLEM_QUESTION_DISPLAY_ORDER, null);
        for (ProblemProblemQuestion link : links) {
            ProblemQuestion question = (ProblemQuestion) database.findById(questionTable, link.getProblemQuestionId());
            // A link whose question row is missing is kept with a null question, so the list still
            // holds one entry per link.
            if (question != null) {
                // The answers are selected by question id with no sort column given, so their
                // order is whatever the query returns.
                question.setProblemQuestionAnswers(database.query(answerTable, false,
                        ColumnNames.PROBLEM_QUESTION_ANSWER_PROBLEM_QUESTION_ID + "=?",
                        new String[]{Long.toString(link.getProblemQuestionId())}, null, null, null, null));
            }
            link.setProblemQuestion(question);
        }
        problem.setProblemProblemQuestions(links);
        return problem;
    }

    /**
     * treeItems is null for every test that is not a diagnostic one.
     */
    private void notifyLoaded(ProblemRespondent respondent, List treeItems) {
        for (RespondentCallback listener : listeners) {
            listener.onResponsesLoaded(respondent, treeItems);
        }
    }

    private void notifyError(String message) {
        // Logged at warning level before the listeners are told, so a failure is recorded even
        // when no listener is registered.
        Timber.w("results: %s", message);
        for (RespondentCallback listener : listeners) {
            listener.onError(message);
        }
    }
}
