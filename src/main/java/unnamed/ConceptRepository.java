/*
 * Looks a concept up by id, then queries its question links on an IO thread and hands the node, a
 * new empty list and the rows to a ResultSubscriber. A missing concept stops there, and every
 * registered listener's screen shows an error dialog instead. Nothing here adds to the public
 * listeners list, so with an empty list an error reaches no screen.
 */
package unnamed;

import com.obvono.common.data.SubjectNode;
import com.obvono.common.util.ContextUtil;
import com.obvono.learningtools.gmat.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import rx.Single;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Reads a concept (subject node) and its questions from the local database for the lesson
 * screen; the results go to the listeners.
 */
public final class ConceptRepository {
    public final LocalDatabase store;
    public final EntityTableAdapter questionCache = new EntityTableAdapter(3);
    public final EntityTableAdapter subjectNodeCache = new EntityTableAdapter(10);
    /** The answers of a question (problem_question_answer). */
    public final EntityTableAdapter questionQuery = new EntityTableAdapter(2);
    /** The links of a concept to its questions (subject_node_problem_question). */
    public final EntityTableAdapter nodeQuestionTable = new EntityTableAdapter(11);
    public final ArrayList<ConceptQuestionListener> listeners = new ArrayList<>();

    public ConceptRepository(LocalDatabase store) {
        this.store = store;
    }

    /** Loads the concept's question links; the listeners then get the concept (DispatchTask2 0). */
    public final void loadConcepts(final long subjectNodeId) {
        // The concept lookup runs synchronously on the calling thread; only the link query is
        // moved to the IO scheduler.
        SubjectNode subjectNode = (SubjectNode) store.findById(subjectNodeCache, subjectNodeId);
        if (subjectNode == null) {
            notifyError(this, "No concept with id " + subjectNodeId);
            return;
        }
        // The id becomes a bound argument of the "=?" selection rather than being concatenated
        // into the SQL text.
        final String[] args = {String.valueOf(subjectNodeId)};
        Single.fromCallable(new Callable<ArrayList>() {
            @Override
            public ArrayList call() {
                return store.query(nodeQuestionTable, false, ColumnNames.SUBJECT_NODE_PROBLEM_QUESTION_SUBJECT_NODE_ID + "=?",
                        args, null, null, null, null);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new ResultSubscriber(this, subjectNode, new ArrayList(), 1));
    }

    /** Tells each listener's screen that loading failed. */
    public static void notifyError(ConceptRepository repository, final String message) {
        // The loop runs over a copy, so the list can change while the runnables are posted without
        // a ConcurrentModificationException.
        for (final ConceptQuestionListener listener : new ArrayList<>(repository.listeners)) {
            listener.host.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This work runs on the UI thread because it touches views: the progress is
                    // hidden, the message logged, then the error dialog opened with true as its
                    // last argument.
                    listener.host.hideProgress();
                    Timber.e(message);
                    ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(listener.host,
                            listener.host.getString(R.string.title_dialog_error), message, true);
                }
            });
        }
    }
}
