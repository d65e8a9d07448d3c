/*
 * Shows a grid of subjects for one section, loads them from a subject data source, and filters the
 * grid by search text. onCreateView builds the binding, resolves the data source from the app
 * component and reads the section and subject IDs from the arguments. onResume attaches the data
 * listener and starts a load only when the grid is empty, and onPause detaches that listener. The
 * search callbacks filter the grid and change the action bar title, and the title saved at
 * creation is put back when the search is cleared.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.obvono.common.CommonUser;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.ui.view.SectionGridView;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.VTActivity;
import timber.log.Timber;

public class SubjectSelectionFragment extends BaseFragment implements SearchListener {
    public SingleViewBinding binding;
    public SubjectDataSource subjectRepository;
    public SubjectListener dataListener;
    public int sectionId;
    public long problemSubjectId;
    public String title;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_select_problem_subject, container, false);
        SectionGridView sectionGrid = (SectionGridView) ViewFinder.findChildViewById(view, R.id.section_grid);
        // A missing grid fails at once, with the view's resource name in the message, instead of
        // returning a partial layout.
        if (sectionGrid == null) {
            String resourceName = view.getResources().getResourceName(R.id.section_grid);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // binding.source is the root scroll view and binding.target is the section grid, and later
        // code casts each back to those types.
        binding = new SingleViewBinding(1, (ScrollView) view, sectionGrid);

        // With no signed-in user, no view is returned, even though binding is already set. The
        // repository, IDs, title and listener are then left unset.
        if (CommonUser.getUser() == null) {
            return null;
        }

        LearningToolsApplication application = LearningToolsApplication.instance;
        AppComponent appComponent = ComponentHolder.getInstance().getComponent();
        ActivityModule activityModule = new ActivityModule(29, getActivity());
        AppComponent component;
        // Only the app component read from appComponent.appComponent is used afterwards, to obtain
        // the subject data source.
        new ViewComponent(component = (AppComponent) appComponent.appComponent, activityModule);

        subjectRepository = component.subjectDataSourceProvider.get();

        // Without arguments, sectionId and problemSubjectId keep their default of zero, so a later
        // load asks for section 0.
        if (getArguments() != null) {
            problemSubjectId = getArguments().getLong("problemSubjectId");
            sectionId = getArguments().getInt("sectionId");
            Timber.d("The passed problem subject ID is %d with section ID %d", problemSubjectId, sectionId);
        }

        ((SectionGridView) binding.target).setNoResultsStringResId(R.string.message_no_subjects);
        ((SectionGridView) binding.target).setOnSectionClickedListener(new CallbackDispatcher(15, this));

        // kept so the title can be restored when the search is cleared
        title = ((VTActivity) getActivity()).title;

        // The listener is registered in onResume and removed in onPause, so data updates reach
        // this fragment only while it is resumed.
        dataListener = new SubjectListener(6, this);

        return (ScrollView) binding.source;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding is cleared so that the search callbacks, which check it for null, do nothing
        // once the view is gone.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (subjectRepository != null) {
            ((SubjectStore) subjectRepository).addListener(dataListener);
        }

        // A grid that already has data skips both the progress dialog and the reload, for example
        // when the fragment resumes after a pause.
        if (CommonUser.getUser() == null || ((SectionGridView) binding.target).hasData()) {
            return;
        }

        showProgressDialog(R.string.progress_loading_subjects);
        ((SubjectStore) subjectRepository).loadSubjects(sectionId);
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (subjectRepository != null) {
            ((SubjectStore) subjectRepository).removeListener(dataListener);
        }
    }

    @Override
    public final void onSearchCleared() {
        if (binding == null) return;

        SectionGridView sectionGridView = (SectionGridView) binding.target;
        if (sectionGridView != null) {
            // A null filter brings back the full, unfiltered grid.
            sectionGridView.applyFilter(null);
            ((VTActivity) getActivity()).setActionBarTitle(title);
        }
    }

    @Override
    public final void onSearch(String query) {
        if (binding != null) {
            SectionGridView sectionGridView = (SectionGridView) binding.target;
            if (sectionGridView != null) {
                sectionGridView.applyFilter(query);

                // Each query is sent as a search event for the subject screen, tagged with the
                // query text, before the title changes to show it.
                analyticsService.sendEvent(new AnalyticsEvent.Builder()
                        .setScreen(AnalyticsEvent.Screen.SelectSubject)
                        .setEvent(AnalyticsEvent.Event.Search)
                        .addParameter(AnalyticsEvent.Key.Value, query)
                        .build());

                ((VTActivity) getActivity()).setActionBarTitle(getString(R.string.title_searched, query));
            }
        }
    }
}
