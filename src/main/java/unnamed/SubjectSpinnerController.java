/*
 * Owns the spinner, its adapter and the subject store registration for one section of a screen.
 * start registers with the store and the event bus, attaches the adapter and requests the
 * section's subjects. release undoes those registrations and drops the listener, so later results
 * reach no screen. Group results are rebuilt into the adapter on the main thread by showGroups. It
 * selects the saved subject's row or appends a placeholder. It sets ignoreSelection before its own
 * setSelection and reports to the listener. ready tells a first load from a reload, and pending
 * keeps the placeholder out of the subject count.
 */
package unnamed;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.obvono.common.data.ProblemSubject;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.VTActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The subject spinner of a study screen in the targeted flavour: the subjects of the section from
 * SubjectStore, the saved one selected; a pick is kept by the store and reported to the screen
 * (ItemSelectedListener kind 4), which hides the screen's no-subject panel (or the label where there is
 * none). With no saved subject a placeholder (id -1) stands last. A pick in the subject picker
 * (SubjectSelectedEvent) is shown too.
 */
public final class SubjectSpinnerController implements SubjectStoreListener {
    /** The screen's side of the spinner. */
    public interface Listener {
        void onRefreshRequested();

        /** The subjects were loaded; the saved subject, or null when there is none. */
        void onSubjectLoaded(ProblemSubject subject);

        /** The user picked another subject. */
        void onSubjectSelected(ProblemSubject subject);
    }

    public final VTActivity activity;
    public final int sectionId;
    public final Spinner primarySpinner;
    public final ArrayList<Spinner> spinners = new ArrayList<>();
    public final TextView label;
    /**
     * The no-subject panel when the layout has one, otherwise the label.
     */
    public final View hiddenView;
    public final SubjectSpinnerAdapter adapter;
    public final SubjectStore store;
    public Listener listener;
    /**
     * The real subject in use; null while the placeholder stands.
     */
    public ProblemSubject selected;
    /**
     * The placeholder row, or null when a real subject is selected.
     */
    public ProblemSubject pending;
    /**
     * Set to true before every setSelection this class makes on the spinner.
     */
    public boolean ignoreSelection;
    /**
     * Stays false until the first showGroups.
     */
    public boolean ready;

    public SubjectSpinnerController(VTActivity activity, int sectionId, Spinner spinner, TextView label, Listener listener) {
        this.activity = activity;
        this.sectionId = sectionId;
        this.primarySpinner = spinner;
        this.label = label;
        View panel = activity.findViewById(R.id.no_subject_selected);
        this.hiddenView = panel != null ? panel : label;
        this.listener = listener;
        this.adapter = new SubjectSpinnerAdapter(activity);
        this.store = (SubjectStore) ComponentHolder.getInstance().getComponent().subjectDataSourceProvider.get();
    }

    /**
     * The store listener is added before loadSubjects, so an answer that arrives right away is not
     * missed.
     */
    public void start() {
        store.addListener(this);
        EventBus.getDefault().register(this);
        primarySpinner.setAdapter(adapter);
        primarySpinner.setOnItemSelectedListener(new ItemSelectedListener(4, this));
        store.loadSubjects(sectionId);
    }

    public void release() {
        store.removeListener(this);
        EventBus.getDefault().unregister(this);
        primarySpinner.setOnItemSelectedListener(null);
        // With the listener gone, a late showGroups or error still updates the spinner but reports
        // to no screen.
        listener = null;
    }

    /** Whether the spinner is on screen (it shows when there is more than one subject to pick). */
    public boolean isShown() {
        return primarySpinner.getVisibility() == View.VISIBLE;
    }

    /** Whether the subjects have been loaded once. */
    public boolean isReady() {
        return ready;
    }

    public boolean hasMultipleSubjects() {
        // The placeholder doesn't count. Two subjects plus the placeholder give 3 - 1 = 2, so the
        // result is true; one subject plus the placeholder gives 1, so it is false.
        return adapter.getCount() - (pending != null ? 1 : 0) > 1;
    }

    /** The store may answer on a sync's worker thread; the spinner is filled on the main thread. */
    @Override
    public void onSubjectGroupsLoaded(List<SubjectGroup> groups) {
        activity.runOnUiThread(() -> showGroups(groups));
    }

    private void showGroups(List<SubjectGroup> groups) {
        // Read before ready is set below, so only the second and later loads trigger
        // onRefreshRequested.
        boolean reload = ready;
        adapter.clear();
        pending = null;
        long savedId = store.getSavedSubjectId();
        int position = -1;
        for (SubjectGroup group : groups) {
            for (ProblemSubject subject : group.subjects) {
                // position is the row the saved subject gets, the count before it is added. If the
                // id appears in several groups, the last match wins.
                if (subject.getProblemSubjectId() == savedId) {
                    position = adapter.getCount();
                }
                adapter.add(subject);
            }
        }
        if (position < 0) {
            pending = new ProblemSubject();
            pending.setProblemSubjectId(-1L);
            // The placeholder takes its name from the label's current text.
            pending.setSubject(label.getText().toString());
            // Last, so that dropping it once a subject is picked moves no other row (ItemSelectedListener kind 4).
            adapter.add(pending);
            position = adapter.getCount() - 1;
            selected = null;
        } else {
            selected = adapter.getItem(position);
            adapter.selectedId = savedId;
        }
        ignoreSelection = true;
        // Selects the saved row, or the placeholder as the last row.
        primarySpinner.setSelection(position);
        // Shown when there is a choice to make, meaning more than one real subject or a
        // placeholder prompt; a single saved subject hides it.
        primarySpinner.setVisibility(hasMultipleSubjects() || pending != null ? View.VISIBLE : View.GONE);
        ready = true;
        if (listener != null) {
            if (reload) {
                listener.onRefreshRequested();
            }
            // Reports the saved subject, or null when the placeholder was added.
            listener.onSubjectLoaded(selected);
        }
    }

    /** The subject picked in the picker (the screen loads it): selected here as a pick in the spinner is. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubjectSelectedEvent event) {
        // A null subject leaves the loop at once, so nothing is selected.
        for (int position = 0; event.subject != null && position < adapter.getCount(); position++) {
            if (adapter.getItem(position).getProblemSubjectId() == event.subject.getProblemSubjectId()) {
                selected = adapter.getItem(position);
                adapter.selectedId = selected.getProblemSubjectId();
                // The spinner moves only when the row differs, and ignoreSelection is set only for
                // a move that happens.
                if (position != primarySpinner.getSelectedItemPosition()) {
                    ignoreSelection = true;
                    primarySpinner.setSelection(position);
                }
                // The placeholder stands last, so removing it leaves the matched row at its
                // position.
                if (pending != null) {
                    adapter.remove(pending);
                    pending = null;
                }
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
        // Errors report null to the listener as if no subject were saved, on the main thread, and
        // leave the spinner's rows unchanged.
        activity.runOnUiThread(() -> {
            if (listener != null) {
                listener.onSubjectLoaded(null);
            }
        });
    }
}
