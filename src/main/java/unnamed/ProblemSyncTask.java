/*
 * Syncs one problem as a chain of asynchronous calls. startSync posts the locally held question
 * links; saveProblemQuestions stores the reply and posts the matching local questions;
 * ProblemQuestionsListener and ProblemSubjectsListener carry the later steps; onSyncFinished
 * writes the new timestamp and notifies. Each table adapter is tied to one entity kind and is read
 * by those listeners, and syncObject must hold a Problem before startSync.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemProblemQuestion;
import com.obvono.common.data.SyncInfo;
import com.obvono.common.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The sync of one problem (syncObject, a test or a card stack): its question links
 * (problem_problem_questions/compare/{problemId}), its questions, their answers and subjects
 * (ProblemQuestionsListener, ProblemSubjectsListener) and its images. Stamps the problem's refreshed_at.
 */
public final class ProblemSyncTask extends SyncManager {
    /**
     * Public because the step listeners read the adapters from the task.
     */
    public final EntityTableAdapter problemQuestionsTable;
    public final EntityTableAdapter questionsTable;
    public final EntityTableAdapter answersTable;
    public final EntityTableAdapter subjectsTable;
    public final EntityTableAdapter imagesTable;

    public ProblemSyncTask(VtApi api, LocalDatabase db) {
        super(api, db);
        this.tableAdapter = new EntityTableAdapter(0);
        this.problemQuestionsTable = new EntityTableAdapter(1);
        this.questionsTable = new EntityTableAdapter(3);
        this.answersTable = new EntityTableAdapter(2);
        this.subjectsTable = new EntityTableAdapter(5);
        this.imagesTable = new EntityTableAdapter(4);
    }

    @Override
    public final boolean needsSync() {
        return isStale(((Problem) this.syncObject).getRefreshedAt());
    }

    @Override
    public final void startSync() {
        this.inProgress = true;
        // Checked after inProgress is set, so fail is reached on a sync already marked in
        // progress.
        if (this.syncObject == null) {
            fail("Failed to initialize syncObject!");
            return;
        }
        // Made final so the anonymous listener can capture it.
        final long problemId = ((Problem) this.syncObject).getProblemId();
        Timber.d("%s api postProblemProblemQuestions call... problemId: %d", DateUtil.nowToDebugStr(), problemId);
        // Only link rows whose problem id column equals this problem are sent, so the service
        // compares against this problem's links alone.
        this.api.postProblemProblemQuestions(this.db.query(this.problemQuestionsTable,
                ColumnNames.PROBLEM_PROBLEM_QUESTION_PROBLEM_ID + "=?", String.valueOf(problemId)), problemId,
                new VtApi.Listener<List<ProblemProblemQuestion>>() {
                    @Override
                    public void onSuccess(List<ProblemProblemQuestion> response) {
                        saveProblemQuestions(problemId, response);
                    }
                }, errorListener());
    }

    /** Saves the question links, then asks for the questions with those held locally. */
    public final void saveProblemQuestions(long problemId, List<ProblemProblemQuestion> links) {
        this.db.beginTransaction();
        try {
            // Committed in its own transaction before the query below, so that query sees the
            // reply's links along with the older ones.
            saveAll(this.problemQuestionsTable, links);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        ArrayList<SyncInfo> questions = new ArrayList<>();
        // Example: if the problem links to questions 11 and 12 but only 11 is stored locally, the
        // list gets one question row and the service is told only of that one.
        for (Object link : this.db.query(this.problemQuestionsTable, false,
                ColumnNames.PROBLEM_PROBLEM_QUESTION_PROBLEM_ID + "=?", new String[]{String.valueOf(problemId)},
                null, null, null, null)) {
            // Each query by id returns a list, normally of zero or one row, and the results are
            // concatenated.
            questions.addAll(this.db.query(this.questionsTable, ColumnNames.PROBLEM_QUESTION_ID + "=?",
                    String.valueOf(((ProblemProblemQuestion) link).getProblemQuestionId())));
        }
        Timber.d("%s api postProblemQuestions call...", DateUtil.nowToDebugStr());
        // ProblemQuestionsListener step 0 gets the same list that was sent.
        this.api.postProblemQuestions(questions, problemId, new ProblemQuestionsListener(this, problemId, questions, 0),
                errorListener());
    }

    /** The last step (ProblemSubjectsListener): stamps the problem and tells the listeners. */
    public final void onSyncFinished() {
        Problem problem = (Problem) this.syncObject;
        // Stamped on syncObject too, so this task's needsSync sees it fresh after the sync.
        problem.setRefreshedAt(DateUtil.nowGmt());
        Problem stored = (Problem) this.db.findById(this.tableAdapter, problem.getProblemId());
        // With no stored row, the whole problem is inserted and the new row id is kept on the
        // object; with a stored row, only refreshed_at is updated and its other columns stay as
        // stored.
        if (stored == null) {
            problem.setDbRowId(this.db.insert(this.tableAdapter, problem));
        } else {
            stored.setRefreshedAt(problem.getRefreshedAt());
            this.db.update(this.tableAdapter, stored);
        }
        Timber.d("%s problem sync complete", DateUtil.nowToDebugStr());
        notifyFinished();
    }
}
