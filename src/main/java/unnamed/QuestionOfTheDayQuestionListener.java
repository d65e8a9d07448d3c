/*
 * Receives the downloaded question and writes it, with its answers when present, through table
 * adapters of kinds 3 and 2 in one transaction. It then tells every SubjectChangeListener among
 * the store's listeners, passing the response given at construction rather than the question.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.common.data.QuestionOfTheDayResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The day's question as the service sends it (problem_questions/{id}): kept with its answers in the
 * local database, where the question screen reads it (LoadQuestionTask); then the subject store's
 * question-of-the-day listeners (SubjectChangeListener) are told.
 */
public final class QuestionOfTheDayQuestionListener implements VtApi.Listener<ProblemQuestion> {
    public final SubjectStore store;
    public final long subjectId;
    public final QuestionOfTheDayResponse response;

    public QuestionOfTheDayQuestionListener(SubjectStore store, long subjectId, QuestionOfTheDayResponse response) {
        this.store = store;
        this.subjectId = subjectId;
        this.response = response;
    }

    @Override
    public final void onSuccess(ProblemQuestion question) {
        LocalDatabase database = this.store.database;
        database.beginTransaction();
        try {
            database.save(new EntityTableAdapter(3), question);
            List<ProblemQuestionAnswer> answers = question.getProblemQuestionAnswers();
            // A question with a null answer list stores only its own row.
            if (answers != null) {
                EntityTableAdapter answerTable = new EntityTableAdapter(2);
                for (ProblemQuestionAnswer answer : answers) {
                    database.save(answerTable, answer);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Runs after endTransaction, so listeners that read the database find the saved question.
        // It iterates over a copy and skips entries of other types, since the store's list may
        // hold other listeners too.
        for (Object listener : new ArrayList(this.store.listeners)) {
            if (listener instanceof SubjectChangeListener) {
                ((SubjectChangeListener) listener).onQuestionOfTheDay(this.response);
            }
        }
    }
}
