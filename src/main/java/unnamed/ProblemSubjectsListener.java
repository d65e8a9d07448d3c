/*
 * Handles two chained replies of one problem sync, told apart by step: step 0 writes into the
 * task's subjects table, and any other value writes into its images table, each in its own
 * transaction. After step 0 for a flashcard stack it requests the images with a new listener of
 * step 1, so the task finishes only after that reply; in every other case it finishes at once.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.Problem;
import com.obvono.common.util.DateUtil;

import java.util.List;

import timber.log.Timber;

/**
 * The last steps of a problem sync: step 0 saves the questions' subjects and asks for the problem's
 * images when it is a flashcard stack (the only problems the images endpoint serves), else finishes;
 * any other step saves the images and finishes the sync.
 */
public final class ProblemSubjectsListener implements VtApi.Listener {
    public final int step;
    public final ProblemSyncTask task;
    public final long problemId;

    public ProblemSubjectsListener(ProblemSyncTask task, long problemId, int step) {
        this.step = step;
        this.task = task;
        this.problemId = problemId;
    }

    @Override
    public final void onSuccess(Object response) {
        ProblemSyncTask task = this.task;
        // Example: step 1 picks imagesTable and, since it is not 0, goes straight to
        // onSyncFinished.
        EntityTableAdapter table = this.step == 0 ? task.subjectsTable : task.imagesTable;
        task.db.beginTransaction();
        try {
            task.saveAll(table, (List) response);
            task.db.setTransactionSuccessful();
        } finally {
            task.db.endTransaction();
        }
        // The cast relies on syncObject holding a Problem, which ProblemSyncTask checks before its
        // first request.
        if (this.step == 0 && ((Problem) task.syncObject).getIsFlashcardStack()) {
            Timber.d("%s api getFlashcardsImages call...", DateUtil.nowToDebugStr());
            task.api.getFlashcardsImages(this.problemId, new ProblemSubjectsListener(task, this.problemId, 1),
                    task.errorListener());
        } else {
            task.onSyncFinished();
        }
    }
}
