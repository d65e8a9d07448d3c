/*
 * One Rx subscriber class does four jobs, chosen by type; the three Object fields mean different
 * things for each type. Type 0 stores each value in an ObjectAccessor and hands it to a
 * ResultHandler on completion. Types 1 and 2 append each emitted list to collected. On completion,
 * type 1 gives the list to a SubjectNode and notifies ConceptRepository listeners, and type 2
 * posts it on the default EventBus. Any other type sorts subjects for FindTutorFragment into
 * top-level entries and search items, and shows them in a grid when the stream completes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;

import com.obvono.common.data.Subject;
import com.obvono.common.data.SubjectNode;
import com.obvono.common.util.ObjectAccessor;
import com.obvono.learningtools.data.IdItem;
import com.obvono.learningtools.gmat.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import timber.log.Timber;

public final class ResultSubscriber extends Subscriber {
    public final int type;
    public final Object owner;
    public final Object target;
    public final Object collected;

    /**
     * Types 1 and 2 only accumulate. The default branch splits subjects by parent id: entries with
     * parent id 0 go to target, and the rest become IdItem search suggestions in collected.
     */
    public final void populateSubjects(List subjects) {
        switch (type) {
            case 1:
                ((List) this.collected).addAll(subjects);
                break;
            case 2:
                ((List) this.collected).addAll(subjects);
                break;
            default:
                // An empty list schedules a retry 2000 ms later on the main looper, but only while
                // retryCount is below maxRetries. For example, maxRetries 3 allows three retries.
                // The code below still runs on the empty list.
                if (subjects.isEmpty()) {
                    FindTutorFragment fragment = (FindTutorFragment) this.owner;
                    long attempts = fragment.retryCount;
                    if (attempts < fragment.maxRetries) {
                        fragment.retryCount = attempts + 1;
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(21, this), 2000);
                    }
                }
                Iterator<Subject> it = subjects.iterator();
                Subject selectedItem = null;
                while (it.hasNext()) {
                    Subject subject = it.next();
                    if (subject.getParentId() == 0) {
                        // The selected subject is inserted at the front after the loop.
                        if (((FindTutorFragment) this.owner).selectedSubjectId != subject.getSubjectId()) {
                            ((List) this.target).add(subject);
                        }
                    } else {
                        ((List) this.collected).add(new IdItem(subject.getDisplayName(), subject.getSubjectId()));
                    }
                    // This match is by id alone, whatever the parent id. A selected child subject
                    // therefore also ends up at the front of target, besides its IdItem.
                    if (((FindTutorFragment) this.owner).selectedSubjectId == subject.getSubjectId()) {
                        selectedItem = subject;
                    }
                }
                // If several subjects share the selected id, only the last one seen is inserted at
                // the front.
                if (selectedItem != null) {
                    ((List) this.target).add(0, selectedItem);
                }
                // The adapter and hint are rebuilt for every emitted list. The hint count is the
                // total size of collected, which grows across emissions.
                FindTutorFragment subjectsFragment = (FindTutorFragment) this.owner;
                ((AutoCompleteTextView) subjectsFragment.binding.searchView).setAdapter(new IdItemAdapter(subjectsFragment.getContext(), (List) this.collected));
                ((AutoCompleteTextView) subjectsFragment.binding.searchView).setHint(subjectsFragment.getString(R.string.search_num_subjects, Integer.valueOf(((List) this.collected).size())));
                break;
        }
    }

    @Override
    public final void onCompleted() {
        switch (type) {
            case 0:
                ((ResultHandler) this.target).onCompleted(((ObjectAccessor) this.collected).getObject());
                break;
            case 1:
                ((SubjectNode) this.target).setSubjectNodeProblemQuestions((List) this.collected);
                // Each listener is told on its host's UI thread, with the SubjectNode that now
                // holds the collected questions.
                for (ConceptQuestionListener listener : ((ConceptRepository) this.owner).listeners) {
                    listener.getClass();
                    listener.host.runOnUiThread(new DispatchTask2(0, listener, (SubjectNode) this.target));
                }
                break;
            case 2:
                EventBus eventBus = ((QueryRepository) this.owner).eventBus;
                QueryResultEvent event = new QueryResultEvent(this.target, (List) this.collected);
                // getClass() only fails fast if the repository's bus is null. The event itself
                // goes to EventBus.getDefault().
                eventBus.getClass();
                EventBus.getDefault().post(event);
                break;
            // Hides the progress dialog, then shows target in the grid through a new
            // SubjectAdapter, with the selected subject first.
            default:
                ((FindTutorFragment) this.owner).hideProgressDialog();
                FindTutorFragment fragment = (FindTutorFragment) this.owner;
                fragment.subjectAdapter = new SubjectAdapter(fragment.getContext(), fragment.itemHandler, (List) this.target);
                ((GridView) fragment.binding.getRoot().findViewById(R.id.gridview)).setAdapter(fragment.subjectAdapter);
                break;
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Type 0 forwards the error. Types 1 and 2 log it and report it to their repository or the
        // bus. The default branch only logs it and hides the progress dialog.
        switch (type) {
            case 0:
                ((ResultHandler) this.target).onError(th);
                break;
            case 1:
                th.printStackTrace();
                String string = String.format("queryToListObservable error: %s:%s", th.getClass().getName(), th.getMessage());
                Timber.e(string, new Object[0]);
                ConceptRepository.notifyError((ConceptRepository) this.owner, string);
                break;
            case 2:
                th.printStackTrace();
                Timber.e("queryToListObservable error: %s:%s", new Object[]{th.getClass().getName(), th.getMessage()});
                EventBus eventBus = ((QueryRepository) this.owner).eventBus;
                QueryErrorEvent event = new QueryErrorEvent(th.getMessage(), this.target);
                eventBus.getClass();
                EventBus.getDefault().post(event);
                break;
            default:
                Timber.d("e class: %s", new Object[]{th.getClass().getName()});
                Timber.d("Subject Subscriber error: %s", th.getMessage());
                ((FindTutorFragment) this.owner).hideProgressDialog();
                break;
        }
    }

    @Override
    public final void onNext(Object obj) {
        // Type 0 passes each value to setObject. Every other type casts each value to a List, so a
        // value that is not a list throws ClassCastException.
        switch (type) {
            case 0:
                ((ObjectAccessor) this.collected).setObject(obj);
                break;
            case 1:
                populateSubjects((List) obj);
                break;
            case 2:
                populateSubjects((List) obj);
                break;
            default:
                populateSubjects((List) obj);
                break;
        }
    }

    /**
     * The arguments are stored untyped. Callers must pass the classes that the given type casts
     * to, or the first callback fails with ClassCastException.
     */
    public ResultSubscriber(Object owner, Object target, Object collected, int type) {
        this.type = type;
        this.owner = owner;
        this.target = target;
        this.collected = collected;
    }
}
