/*
 * The constructor attaches the adapter, the item listener and a touch listener to the spinner.
 * refresh rebuilds the rows from a comma-separated id list stored in preferences, looking each id
 * up in the subject store. A touch sets pendingUserSelection, which marks the next pick as the
 * user's rather than one caused by setSelection.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import com.obvono.common.data.ProblemSubject;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.ui.activity.VTActivity;

/**
 * The spinner of the recent subjects (the MRU list): refresh() fills it with the recent subjects,
 * the last one selected; a pick goes to the listener (ItemSelectedListener kind 3) as selected
 * when the user touched the spinner, else as updated.
 */
public final class SubjectSelector {
    /** The screen's side of the spinner. */
    public interface Listener {
        void onSubjectSelected(ProblemSubject subject);

        void onSubjectUpdated(ProblemSubject subject);
    }

    public VTActivity activity;
    public Spinner spinner;
    public Listener listener;
    public SubjectSpinnerAdapter adapter;
    public ProblemSubject selected;
    public View emptyView;
    public boolean pendingUserSelection;

    public SubjectSelector(VTActivity activity, Spinner spinner, Listener listener) {
        this.activity = activity;
        this.spinner = spinner;
        this.listener = listener;
        this.adapter = new SubjectSpinnerAdapter(activity);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new ItemSelectedListener(3, this));
        spinner.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                pendingUserSelection = true;
            }
            // Returning false leaves the touch to the spinner, so it still opens as usual.
            return false;
        });
    }

    public void refresh() {
        // adapter is set in the constructor, so refresh stops here only when a caller has cleared
        // it.
        if (adapter == null) {
            return;
        }
        SubjectStore store = (SubjectStore) ComponentHolder.getInstance().getComponent().subjectDataSourceProvider.get();
        SubjectRepository prefs = ComponentHolder.getInstance().getComponent().subjectRepositoryProvider.get();
        adapter.clear();
        // The ids are joined by commas, as in "12,5,9"; an empty string means there are no recent
        // subjects.
        String list = prefs.prefs.getString("mruSubjectList", "");
        if (!list.isEmpty()) {
            for (String id : list.split(",")) {
                // A segment that is not a number, including an empty one as in "12,,5", throws
                // NumberFormatException. Ids the store no longer finds are skipped.
                ProblemSubject subject = store.findById(Long.parseLong(id));
                if (subject != null) {
                    adapter.add(subject);
                }
            }
        }
        ProblemSubject last = LearningToolsApplication.getLastSubject();
        // When the last subject is not among the rows, setSelection is not called.
        if (last != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i).getProblemSubjectId() == last.getProblemSubjectId()) {
                    spinner.setSelection(i);
                    break;
                }
            }
        }
    }
}
