/*
 * Looks up a question by id, attaches the answers found through their question id column, and
 * passes the result to every listener the loader holds. The listeners are called on whatever
 * thread runs this task.
 */
package unnamed;

import com.obvono.common.data.ProblemQuestion;

import java.util.ArrayList;

/**
 * Reads one question and its answers from the local database (off the UI thread) and hands it to
 * the loader's listeners (ConceptListListener kind 4: the practice test shows it).
 */
public final class LoadQuestionTask implements Runnable {
    public final ConceptListLoader loader;
    public final long problemQuestionId;

    public LoadQuestionTask(ConceptListLoader loader, long problemQuestionId) {
        this.loader = loader;
        this.problemQuestionId = problemQuestionId;
    }

    @Override
    public void run() {
        LocalDatabase database = loader.database;
        ProblemQuestion question = (ProblemQuestion) database.findById(new EntityTableAdapter(3), problemQuestionId);
        // When no question has that id, the answer query is skipped and every listener still
        // receives null.
        if (question != null) {
            ArrayList answers = database.query(new EntityTableAdapter(2), false,
                    ColumnNames.PROBLEM_QUESTION_ANSWER_PROBLEM_QUESTION_ID + "=?",
                    new String[]{Long.toString(problemQuestionId)}, null, null, null, null);
            question.setProblemQuestionAnswers(answers);
        }
        for (Object listener : loader.listeners) {
            ((ConceptListListener) listener).onProblemQuestionLoaded(question);
        }
    }
}
