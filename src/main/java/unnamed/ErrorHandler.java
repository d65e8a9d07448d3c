/*
 * Syncs a user's flashcards. `startSync` queries the local problems the user created and posts
 * them to the compare endpoint. `syncNextProblem` drains `pendingProblemIds` one id at a time,
 * downloading each problem that is missing locally or stored as a flashcard stack. Each download
 * replaces the local row and is handed to `nextSync`. An empty queue leads to `onSyncFinished`,
 * which detaches the listener, stamps the user's flashcard refresh time, saves the user and
 * notifies listeners.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.Problem;
import com.obvono.common.data.User;
import com.obvono.common.util.DateUtil;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

import java.util.ArrayList;
import java.util.LinkedList;
import timber.log.Timber;

public final class ErrorHandler extends SyncManager {
    public final EntityTableAdapter flashcardStore;
    public final EntityTableAdapter problemStore;
    /**
     * The follow-on sync that receives each downloaded problem through its `tableAdapter` and
     * `syncObject`.
     */
    public final SyncManager nextSync;
    /**
     * Problem ids still to process; this is cleared at the start of every sync so ids from an
     * earlier run are dropped.
     */
    public final LinkedList<Long> pendingProblemIds;
    public final ProblemSyncListener syncListener;

    public ErrorHandler(VtApi api, LocalDatabase dbAccess, SyncManager nextSync) {
        super(api, dbAccess);
        this.pendingProblemIds = new LinkedList<>();
        this.flashcardStore = new EntityTableAdapter(13);
        this.problemStore = new EntityTableAdapter(0);
        this.nextSync = nextSync;
        this.syncListener = new ProblemSyncListener(this);
    }

    @Override
    public final boolean needsSync() {
        // When the application's `initialized` flag is set, sync always runs; otherwise the
        // staleness of the user's flashcard refresh time decides.
        if (LearningToolsApplication.initialized) {
            Timber.d("DEBUG TEST forcing sync...", new Object[0]);
            return true;
        } else {
            return this.isStale(((User)this.syncObject).getRefreshedAtFlashcards());
        }
    }

    @Override
    public final void startSync() {
        // `inProgress` is set before `syncObject` is checked, so the failure path also begins with
        // it set to true.
        this.inProgress = true;
        if (this.syncObject != null) {
            Timber.d("start sync...", new Object[0]);
            this.showProgress(R.string.progress_loading_flashcards);
            this.pendingProblemIds.clear();
            ArrayList localProblems;
            // Selects only problems whose creator column equals the current user's id.
            String whereClause = ColumnNames.PROBLEM_CREATED_BY + "=" + ((User)this.syncObject).getUserId();
            localProblems = this.db.query(this.problemStore, whereClause);
            CallbackDispatcher responseListener = new CallbackDispatcher(3, this);
            VtApi.ErrorListener errorListener = this.errorListener();
            this.api.postFlashcardsCompare(localProblems, responseListener, errorListener);
        } else {
            this.fail("Failed to initialize syncObject!");
        }

    }

    /**
     * Removes `syncListener` from `nextSync` before stamping and saving, so later activity in
     * `nextSync` no longer reaches this sync.
     */
    public final void onSyncFinished() {
        ProblemSyncListener listener = this.syncListener;
        this.nextSync.removeListener(listener);
        ((User)this.syncObject).setRefreshedAtFlashcards(DateUtil.nowGmt());
        User user = (User)this.syncObject;
        this.db.update(this.flashcardStore, user);
        Timber.d("sync finished, time to notify", new Object[0]);
        this.notifyFinished();
    }

    public final void syncNextProblem() {
        Long problemId;
        // `poll` returns null on an empty queue, which ends the sync through `onSyncFinished`.
        problemId = this.pendingProblemIds.poll();
        if (problemId != null) {
            Object[] args = new Object[]{problemId};
            Timber.Tree log = Timber.Forest;
            log.d("sync problem: %d", args);
            Problem exists = (Problem) this.db.findById(this.problemStore, problemId.longValue());

            // Only fetch problems that are missing locally or stored as flashcard stacks.
            if (exists == null || exists.getIsFlashcardStack()) {
                Problem problem = this.api.getProblemsSynchronous(problemId);
                if (problem != null) {
                    LocalDatabase database = this.db;
                    EntityTableAdapter table = this.problemStore;
                    String whereClause = ColumnNames.PROBLEM_ID + "=" + problemId;
                    // Deletes the rows with this problem id before inserting, so the download
                    // replaces the local copy instead of duplicating it; the new row id is stored
                    // on the problem.
                    database.delete(table, whereClause);
                    problem.setDbRowId(this.db.insert(this.problemStore, problem));
                    this.nextSync.tableAdapter = this.problemStore;
                    this.nextSync.syncObject = problem;
                    SyncManager next = this.nextSync;
                    // Only when `nextSync` has nothing to do does this method move straight to the
                    // next id; otherwise it returns with the remaining ids still queued.
                    if (next.needsSync()) {
                        next.startSync();
                    } else {
                        this.syncNextProblem();
                    }

                } else {
                    // A failed lookup skips the id rather than stopping the whole sync.
                    log.w("Failed to lookup problem by problemId %d when trying to sync.  This problem is associated to a flashcard.  Skip to next.", problemId);
                    this.syncNextProblem();
                }
            } else {
                log.d("problem exists locally, move on to next");
                this.syncNextProblem();
            }
        } else {
            this.onSyncFinished();
        }

    }
}
