/*
 * Syncs problem subjects in two modes, chosen by whether syncObject is set. Without one, a sync is
 * needed only when the local table is empty; with one, only when that subject's refreshed_at is
 * stale. startSync sends every stored subject to the service. saveSubjects writes the reply and
 * stamps the chosen subject in the same transaction, then reports completion.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.util.DateUtil;

import java.util.List;

import timber.log.Timber;

/**
 * The sync of the subjects that have study content (problem_subjects/compare with every stored one).
 * When a subject is set as syncObject, its stored row is stamped refreshed_at and read back into it.
 */
public final class ProblemSubjectSync extends SyncManager {
    public ProblemSubjectSync(VtApi api, LocalDatabase db) {
        super(api, db);
        this.tableAdapter = new EntityTableAdapter(8);
    }

    @Override
    public final boolean needsSync() {
        // Example: a fresh install with no stored subjects and no syncObject gives isEmpty true,
        // so a full sync runs; once any row exists, this mode never asks for another.
        if (this.syncObject == null) {
            return this.db.query(this.tableAdapter, null).isEmpty();
        }
        return isStale(((ProblemSubject) this.syncObject).getRefreshedAt());
    }

    @Override
    public final void startSync() {
        // Set before the request, because the reply arrives later through the listener.
        this.inProgress = true;
        Timber.d("%s api postProblemSubjects call...", DateUtil.nowToDebugStr());
        this.api.postProblemSubjects(this.db.query(this.tableAdapter, null), new VtApi.Listener<List<ProblemSubject>>() {
            @Override
            public void onSuccess(List<ProblemSubject> subjects) {
                saveSubjects(subjects);
            }
        }, errorListener());
    }

    public final void saveSubjects(List<ProblemSubject> subjects) {
        this.db.beginTransaction();
        try {
            saveAll(this.tableAdapter, subjects);
            if (this.syncObject != null) {
                ProblemSubject stored = (ProblemSubject) this.db.findById(this.tableAdapter,
                        ((ProblemSubject) this.syncObject).getProblemSubjectId());
                // If the subject is not among the stored rows, syncObject keeps its old object and
                // is not stamped, so needsSync can still report it stale.
                if (stored != null) {
                    stored.setRefreshedAt(DateUtil.nowGmt());
                    this.db.update(this.tableAdapter, stored);
                    // syncObject becomes the row read back, so later needsSync calls see the new
                    // refreshed_at.
                    this.syncObject = stored;
                }
            }
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        Timber.d("%s subjects sync complete, %d subjects", DateUtil.nowToDebugStr(), subjects.size());
        // Called only after endTransaction, so listeners see the saved rows.
        notifyFinished();
    }
}
