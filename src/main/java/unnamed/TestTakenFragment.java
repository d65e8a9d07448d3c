/*
 * Shows the user's taken tests in a list, or the empty container when there are none. onCreateView
 * builds the views, a TestResultsSync on the app component's store and API, and a FragmentHolder
 * registered as the sync's listener. Every onResume calls reload, which either starts the sync or
 * has the holder load at once. The holder's registration is undone in onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obvono.common.CommonUser;
import com.obvono.common.analytics.AnalyticsService;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

import java.util.List;

/**
 * The tests the user has taken (fragment_tests_taken), newest first, after the user's results are
 * synced; a row reopens its results (TestTakenItemClickListener). UiUpdateRunnable 0 fills the list.
 */
public class TestTakenFragment extends BaseFragment {
    public TestTakenAdapter adapter;
    public AnalyticsService analyticsTracker;
    public Views views;
    public List takenTests;
    public List cachedTests;
    public boolean loaded;
    public LocalDatabase database;
    public TestResultsSync resultsSync;
    public FragmentHolder holder;

    /** The views of fragment_tests_taken. */
    public static final class Views {
        public final View root;
        public final View listView;
        public final View emptyContainer;
        public final View emptyText;

        public Views(View root, View listView, View emptyContainer, View emptyText) {
            this.root = root;
            this.listView = listView;
            this.emptyContainer = emptyContainer;
            this.emptyText = emptyText;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tests_taken, container, false);
        views = new Views(root, root.findViewById(R.id.list), root.findViewById(R.id.empty_container),
                root.findViewById(R.id.empty_text));
        ListView listView = (ListView) views.listView;
        // The list shows emptyContainer in its place whenever the adapter has no rows.
        listView.setEmptyView(views.emptyContainer);
        listView.setOnItemClickListener(new TestTakenItemClickListener(this));
        analyticsTracker = analyticsService;

        AppComponent component = LearningToolsApplication.getInstance().getComponent();
        database = component.storeProvider.get();
        resultsSync = new TestResultsSync(component.apiProvider.get(), database);
        holder = new FragmentHolder(this);
        // Registered here, before the first onResume, so the holder hears any sync that reload
        // starts.
        resultsSync.addListener(holder);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    /** Syncs the user's results when they are stale, else reads them at once. */
    public void reload() {
        showProgressDialog(R.string.progress_loading);
        resultsSync.tableAdapter = new EntityTableAdapter(13);
        // The user is read from CommonUser afresh on every reload rather than kept from
        // onCreateView.
        resultsSync.syncObject = CommonUser.getUser();
        // With no user, or with results that are not stale, the sync is skipped and the holder
        // loads at once.
        if (resultsSync.syncObject != null && resultsSync.needsSync()) {
            resultsSync.startSync();
        } else {
            holder.load();
        }
    }

    @Override
    public void onDestroyView() {
        // Paired with the addListener in onCreateView, so each created view adds exactly one
        // listener.
        resultsSync.removeListener(holder);
        super.onDestroyView();
    }
}
