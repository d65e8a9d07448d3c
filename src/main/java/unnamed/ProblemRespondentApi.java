/*
 * Holds the service, the database, table adapters of kinds 7 and 6, and a copy-on-write listener
 * list. save writes a respondent and each of its answers in one transaction, so the rows are
 * committed together or not marked successful at all.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.ProblemRespondent;
import com.obvono.common.data.ProblemRespondentAnswer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Submits a finished test through the service (POST problem_respondents) and keeps the result the
 * server returns in the local database, where the results page reads it by id; then tells the
 * listeners (RespondentSuccessListener, ErrorCallback).
 */
public final class ProblemRespondentApi implements SubmitterApi {
    public final VtApi service;
    public final LocalDatabase database;
    public final EntityTableAdapter respondentTable = new EntityTableAdapter(7);
    public final EntityTableAdapter respondentAnswerTable = new EntityTableAdapter(6);
    /**
     * CopyOnWriteArrayList lets listeners be added or removed while another thread iterates over
     * the list to notify.
     */
    public final List<RespondentCallback> listeners = new CopyOnWriteArrayList<>();

    public ProblemRespondentApi(VtApi service, LocalDatabase database) {
        this.service = service;
        this.database = database;
    }

    /** Stores the respondent and its answers (replacing the rows of the same ids). */
    public void save(ProblemRespondent respondent) {
        database.beginTransaction();
        try {
            database.save(respondentTable, respondent);
            List<ProblemRespondentAnswer> answers = respondent.getProblemRespondentAnswers();
            // A respondent with a null answer list stores only its own row.
            if (answers != null) {
                for (ProblemRespondentAnswer answer : answers) {
                    database.save(respondentAnswerTable, answer);
                }
            }
            // Reached only after every save has returned; if one throws, the finally block ends
            // the transaction without the success mark.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
