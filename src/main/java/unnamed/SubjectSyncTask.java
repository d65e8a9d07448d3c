/*
 * Runs one database query and sends its single result out. The store's shared listener list is
 * copied, and each listener gets either the first matching problem or an error naming the subject.
 */
package unnamed;

import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemSubject;

import java.util.ArrayList;

/**
 * Off the UI thread after a subject's sync (kind 1, the debug screen's screenshot data): picks the
 * subject's first practice test from the local database and tells the store's listeners, which
 * sync that test next; a subject without one is reported as an error.
 */
public final class SubjectSyncTask implements Runnable {
    public final SubjectStore store;
    public final ProblemSubject subject;
    public final int kind;

    public SubjectSyncTask(SubjectStore store, ProblemSubject subject, int kind) {
        this.store = store;
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Matches the subject's problems whose set type is 1 or 4, in the default order, with a
        // limit of "1", so at most one row comes back.
        ArrayList problems = store.database.query(new EntityTableAdapter(0), false,
                ColumnNames.PROBLEM_PROBLEM_SUBJECT_ID + "=? AND " + ColumnNames.PROBLEM_PROBLEM_SET_TYPE + " IN (1, 4)",
                new String[]{Long.toString(subject.getProblemSubjectId())}, null, null, ColumnNames.DEFAULT_ORDER, "1");
        // With no listeners registered, the result is dropped without notice.
        for (Object listener : new ArrayList(store.listeners)) {
            if (problems.isEmpty()) {
                ((SubjectStoreListener) listener).onError("no practice test in " + subject.getSubject());
            } else {
                ((SubjectStoreListener) listener).onProblemLoaded((Problem) problems.get(0));
            }
        }
    }
}
