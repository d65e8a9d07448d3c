/*
 * Handles API success callbacks in a staged problem sync, with step choosing which stage finished.
 * Step 0 saves the questions response, gathers answers for each SyncInfo id and posts them with a
 * step-1 listener. Any other step saves the answers response, gathers subjects for the same ids
 * and posts them onward. The task, timestamp and SyncInfo list pass unchanged between stages.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.Problem;
import com.obvono.common.data.SyncInfo;
import com.obvono.common.util.DateUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import timber.log.Timber;

public final class ProblemQuestionsListener implements VtApi.Listener {
    /**
     * 0 handles the questions response; any other value handles the answers response.
     */
    public final int step;
    public final ProblemSyncTask task;
    public final long syncStamp;
    public final List syncInfos;

    @Override
    public final void onSuccess(Object obj) {
        List list = this.syncInfos;
        ProblemSyncTask syncTask = this.task;
        long stamp = this.syncStamp;
        switch (step) {
            case 0: {
                List questions = (List) obj;
                // Casts the task's syncObject to Problem, only to log its id.
                Object[] args = {DateUtil.nowToDebugStr(), (int) questions.size(), ((Problem) syncTask.syncObject).getProblemId()};
                Timber.d("%s api postProblemQuestions complete size: %d problemId: %d", args);

                long currentTimeMillis = System.currentTimeMillis();
                Object[] args2 = {DateUtil.nowToDebugStr()};
                Timber.d("%s update db questions start ", args2);
                LocalDatabase database = syncTask.db;
                // Both saves run in one transaction. endTransaction sits in finally so the
                // transaction closes even when saveAll throws. setTransactionSuccessful is reached
                // only after saveAll returns.
                database.beginTransaction();
                try {
                    syncTask.saveAll(syncTask.questionsTable, questions);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                Object[] args3 = {DateUtil.nowToDebugStr(),
                        Long.valueOf(System.currentTimeMillis() - currentTimeMillis)};
                Timber.d("%s (%d) update db questions complete", args3);

                ArrayList answers = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    long id = ((SyncInfo) it.next()).getId();
                    // Builds a selection such as "<column>=42" for id 42; the id is a long, so it
                    // needs no quoting. An empty SyncInfo list posts an empty answer list.
                    StringBuilder sb = new StringBuilder();
                    sb.append(ColumnNames.PROBLEM_QUESTION_ANSWER_PROBLEM_QUESTION_ID);
                    sb.append("=");
                    sb.append(id);
                    answers.addAll(database.query(syncTask.answersTable, sb.toString()));
                }
                Object[] args4 = {DateUtil.nowToDebugStr()};
                Timber.d("%s api postProblemQuestionAnswers call...", args4);
                // Chains the next stage: the same task, stamp and list go into a step-1 listener,
                // and failures go to a SyncErrorListener for the task.
                syncTask.api.postProblemQuestionAnswers(answers, stamp, new ProblemQuestionsListener(syncTask, stamp, list, 1),
                        new SyncErrorListener(syncTask));
                return;
            }
            default: {
                List questionAnswers = (List) obj;
                Object[] args5 = {DateUtil.nowToDebugStr()};
                Timber.d("%s api postProblemQuestionAnswers complete ", args5);

                long currentTimeMillis2 = System.currentTimeMillis();
                Object[] args6 = {DateUtil.nowToDebugStr()};
                Timber.d("%s update db question answers start ", args6);
                LocalDatabase database2 = syncTask.db;
                database2.beginTransaction();
                try {
                    syncTask.saveAll(syncTask.answersTable, questionAnswers);
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                Object[] args7 = {DateUtil.nowToDebugStr(),
                        Long.valueOf(System.currentTimeMillis() - currentTimeMillis2)};
                Timber.d("%s (%d) update db question answers complete", args7);

                ArrayList subjects = new ArrayList();
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    long id2 = ((SyncInfo) it2.next()).getId();
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(ColumnNames.PROBLEM_QUESTION_PROBLEM_SUBJECT_PROBLEM_QUESTION_ID);
                    sb2.append("=");
                    sb2.append(id2);
                    // Same per-id query as the answers stage, now against the subjects table with
                    // its own question id column.
                    subjects.addAll(database2.query(syncTask.subjectsTable, sb2.toString()));
                }
                Object[] args8 = {DateUtil.nowToDebugStr()};
                Timber.d("%s api postProblemQuestionProblemSubjects call...", args8);
                // Subjects are posted with a ProblemSubjectsListener at its step 0, which receives
                // the stamp but not the SyncInfo list.
                syncTask.api.postProblemQuestionProblemSubjects(subjects, stamp, new ProblemSubjectsListener(syncTask, stamp, 0),
                        new SyncErrorListener(syncTask));
                return;
            }
        }
    }

    public ProblemQuestionsListener(ProblemSyncTask syncTask, long stamp, List list, int i) {
        this.step = i;
        this.task = syncTask;
        this.syncStamp = stamp;
        this.syncInfos = list;
    }
}
