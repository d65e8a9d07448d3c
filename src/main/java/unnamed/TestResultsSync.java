/*
 * Syncs a user's test results in two chained server round trips. startSync sends the user's local
 * respondent rows to the compare call, and its success lands in saveRespondents. saveRespondents
 * stores the reply and then sends the user's local answer rows; that success lands in saveAnswers,
 * which stores them, stamps the user and notifies listeners. syncObject must be set to a User
 * before needsSync or startSync is called.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.ProblemRespondent;
import com.obvono.common.data.ProblemRespondentAnswer;
import com.obvono.common.data.User;
import com.obvono.common.util.DateUtil;

import java.util.List;

import timber.log.Timber;

/**
 * The sync of the user's (syncObject) test results: problem_respondents/compare, then
 * problem_respondent_answers/compare, each asked with what the user holds. Stamps
 * refreshed_at_test_results on the user's row.
 */
public final class TestResultsSync extends SyncManager {
    public final EntityTableAdapter respondentTable;
    public final EntityTableAdapter respondentAnswerTable;

    public TestResultsSync(VtApi api, LocalDatabase db) {
        super(api, db);
        // The user table, read and updated by saveAnswers; the other two tables hold respondents
        // and answers.
        this.tableAdapter = new EntityTableAdapter(13);
        this.respondentTable = new EntityTableAdapter(7);
        this.respondentAnswerTable = new EntityTableAdapter(6);
    }

    @Override
    public final boolean needsSync() {
        return isStale(((User) this.syncObject).getRefreshedAtTestResults());
    }

    @Override
    public final void startSync() {
        this.inProgress = true;
        // A null user is reported through fail and no request is made.
        if (this.syncObject == null) {
            fail("Failed to initialize syncObject!");
            return;
        }
        String userId = String.valueOf(((User) this.syncObject).getUserId());
        Timber.d("%s api postProblemRespondentsCompare call...", DateUtil.nowToDebugStr());
        // The query binds the user id, as a string, to its single placeholder.
        this.api.postProblemRespondentsCompare(this.db.query(this.respondentTable, ColumnNames.PROBLEM_RESPONDENT_USER_ID + "=?", userId),
                new VtApi.Listener<List<ProblemRespondent>>() {
                    @Override
                    public void onSuccess(List<ProblemRespondent> respondents) {
                        saveRespondents(respondents);
                    }
                }, errorListener());
    }

    public final void saveRespondents(List<ProblemRespondent> respondents) {
        // Respondents are committed before the answer query runs, so the subquery below sees the
        // rows just saved.
        this.db.beginTransaction();
        try {
            saveAll(this.respondentTable, respondents);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        String userId = String.valueOf(((User) this.syncObject).getUserId());
        // Selects answers whose respondent belongs to the user; for user 42, the string '42' is
        // bound to the inner WHERE.
        String where = ColumnNames.PROBLEM_RESPONDENT_ANSWER_PROBLEM_RESPONDENT_ID + " IN (SELECT "
                + ColumnNames.PROBLEM_RESPONDENT_ID + " FROM " + this.respondentTable.getTableName() + " WHERE "
                + ColumnNames.PROBLEM_RESPONDENT_USER_ID + "=?)";
        Timber.d("%s api postProblemRespondentAnswersCompare call...", DateUtil.nowToDebugStr());
        this.api.postProblemRespondentAnswersCompare(this.db.query(this.respondentAnswerTable, where, userId),
                new VtApi.Listener<List<ProblemRespondentAnswer>>() {
                    @Override
                    public void onSuccess(List<ProblemRespondentAnswer> answers) {
                        saveAnswers(answers);
                    }
                }, errorListener());
    }

    public final void saveAnswers(List<ProblemRespondentAnswer> answers) {
        User user = (User) this.syncObject;
        // The in-memory user is stamped before the write, so it carries the new time even when no
        // stored row exists.
        user.setRefreshedAtTestResults(DateUtil.nowGmt());
        this.db.beginTransaction();
        try {
            saveAll(this.respondentAnswerTable, answers);
            User stored = (User) this.db.findById(this.tableAdapter, user.getUserId());
            // With no stored row, only the answers are written and the stamp stays in memory.
            if (stored != null) {
                stored.setRefreshedAtTestResults(user.getRefreshedAtTestResults());
                this.db.update(this.tableAdapter, stored);
            }
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        Timber.d("%s test results sync complete", DateUtil.nowToDebugStr());
        // Reached only after a committed write; an exception inside the transaction leaves before
        // listeners hear of it.
        notifyFinished();
    }
}
