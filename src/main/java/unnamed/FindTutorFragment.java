/*
 * Builds the find-a-tutor screen from an inflated layout, connects the search box and the subject
 * grid to listeners, and loads the subject list from the local database through an asynchronous
 * query whose subscriber fills the views. The binding is set in onCreateView and cleared in
 * onDestroyView, so later paths check it first. When a grid subject is chosen, the hosting
 * activity is asked to open the tutor list if it takes network requests. The request bundle holds
 * the subject id, the name of the last entry in selectedSubjects, and the zip code when one was
 * typed.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.obvono.common.util.StringUtil;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.data.IdItem;
import com.obvono.learningtools.gmat.R;

import java.util.ArrayList;

/**
 * Find a tutor: a subject, from the search suggestions (child subjects) or the grid (top-level
 * subjects) of the local subject table, and an optional zip code; the choice opens the tutor list.
 * Its callers also name it TutorSearchFragment, SubjectsFragment and SubjectFragment.
 */
public class FindTutorFragment extends BaseFragment {
    /**
     * Null before onCreateView and after onDestroyView; loadSubjects returns early while it is
     * null.
     */
    public FindTutorBinding binding;
    public SubjectAdapter subjectAdapter;
    public ImageHost itemHandler;
    /** The subject tapped last; the grid shows it first. */
    public long selectedSubjectId;
    /** Empty subject loads are retried (the start fills the table) up to maxRetries times. */
    public long retryCount;
    public long maxRetries = 5;
    /**
     * Filled elsewhere; onSubjectSelected reads only its last entry, for the subject name sent to
     * the tutor list.
     */
    public ArrayList<IdItem> selectedSubjects = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // root to the container itself.
        binding = new FindTutorBinding(inflater.inflate(R.layout.fragment_find_tutor, container, false));
        itemHandler = new ImageHost(this);
        if (getArguments() != null) {
            // Bundle.getLong returns 0 when the key is missing, so arguments without subjectId
            // leave the id at 0.
            selectedSubjectId = getArguments().getLong("subjectId");
        }
        // One listener instance serves both keyboard selection and taps, so both paths go through
        // the same object.
        ItemSelectedListener suggestionListener = new ItemSelectedListener(5, this);
        binding.searchView.setOnItemSelectedListener(suggestionListener);
        // A tapped suggestion is a selection too.
        binding.searchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                suggestionListener.onItemSelected(parent, view, position, id);
            }
        });
        ((GridView) binding.getRoot().findViewById(R.id.gridview)).setOnItemClickListener(new ItemClickHandler(3, this));
        // Every view creation reloads the subjects, because the binding and its views are new each
        // time.
        loadSubjects();
        return binding.getRoot();
    }

    /** Reads the tutoring subjects of the local database into the grid and the suggestions. */
    public void loadSubjects() {
        // Guards calls that arrive after onDestroyView, such as a retry of an empty load, when
        // there are no views to fill.
        if (binding == null) {
            return;
        }
        showProgressDialog(R.string.progress_loading_subjects);
        LocalDatabase db = (LocalDatabase) LearningToolsApplication.getInstance().getComponent().storeProvider.get();
        // Reads every row of the subject table, with no selection, ordered by sort_col. The
        // subscriber is given two fresh empty lists and the kind 3, and it receives the result.
        db.query(new EntityTableAdapter(9), false, null, "sort_col")
                .subscribe(new ResultSubscriber(this, new ArrayList(), new ArrayList(), 3));
    }

    /** A grid subject was tapped: the tutors of that subject (and the zip code, if typed) are listed. */
    public void onSubjectSelected(long subjectId) {
        selectedSubjectId = subjectId;
        // Without an activity that takes network requests, the choice is only remembered in
        // selectedSubjectId.
        if (getActivity() instanceof NetworkCallback) {
            Bundle bundle = new Bundle();
            // The name comes from selectedSubjects, not from subjectId, so the list must already
            // hold the chosen subject as its last entry.
            bundle.putString("subjectName", selectedSubjects.get(selectedSubjects.size() - 1).name);
            bundle.putLong("subjectId", subjectId);
            String zipCode = binding.zipCodeInput.getText().toString();
            // Only a typed zip code is put in the bundle; otherwise the zipCode key is absent.
            if (!StringUtil.isEmpty(zipCode)) {
                bundle.putString("zipCode", zipCode);
            }
            ((NetworkCallback) getActivity()).onNetworkRequest(Destination.TutorList, bundle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view hierarchy is not held; loadSubjects checks for this null.
        binding = null;
    }
}
