/*
 * Handles a Problem returned by the API in one of two ways chosen by mode, writing to the
 * repository's table and then calling each of the repository's listeners. Mode 0 upserts by
 * problem id: an existing row is synced with the new data and updated, and otherwise the problem
 * is inserted and given its row id; listeners then get onProblemUpdated. Any other mode always
 * inserts, records the row id, logs the result and calls onProblemCreated.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.Problem;

import java.util.ArrayList;
import timber.log.Timber;

/**
 * Stores a problem received from the API and notifies the repository's listeners.
 */
public final class ProblemSuccessListener implements VtApi.Listener {
    public final int mode;
    public final ProblemRepository repository;

    public ProblemSuccessListener(ProblemRepository problemRepository, int mode) {
        this.mode = mode;
        this.repository = problemRepository;
    }

    @Override
    public final void onSuccess(Object result) {
        int mode = this.mode;
        ProblemRepository repository = this.repository;
        switch(mode) {
            case 0: {
                Problem problem = (Problem) result;
                long problemId = problem.getProblemId();
                LocalDatabase database = repository.database;
                EntityTableAdapter table = repository.table;
                Problem storedProblem = (Problem) database.findById(table, problemId);
                if (storedProblem != null) {
                    storedProblem.syncWith(problem, false);
                    database.update(table, storedProblem);
                    // Listeners receive the stored object, now synced, rather than the object that
                    // came from the API.
                    problem = storedProblem;
                } else {
                    // The insert's return value becomes the row id, so listeners see where the
                    // problem was stored.
                    problem.setDbRowId(database.insert(table, problem));
                }
                for (ProblemListener listener : (ArrayList<ProblemListener>) repository.listeners) {
                    listener.onProblemUpdated(problem);
                }
                return;
            }
            default: {
                Problem problem = (Problem) result;
                long rowId = repository.database.insert(repository.table, problem);
                problem.setDbRowId(rowId);
                Object[] args = new Object[]{rowId, problem.getProblemId(), problem.getDisplayName(), problem.getCreatedBy()};
                Timber.d("problem: id: %d problemId: %d displayName:%s createdBy: %d", args);
                for (ProblemListener listener : (ArrayList<ProblemListener>) repository.listeners) {
                    listener.onProblemCreated(problem);
                }
                return;
            }
        }
    }
}
