/*
 * Shows SubjectSelectionFragment with this screen's intent extras and routes the action bar search
 * into it through SearchListener. Every change of the query text, and every submit, becomes
 * onSearch, and an empty box becomes onSearchCleared. navigator is the EventBus taken from the
 * object graph in onCreate; onBackPressed posts a null SubjectSelectedEvent on it before the
 * screen closes, and the Up button goes the same way.
 */
package com.obvono.learningtools.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.SearchListener;
import unnamed.SubjectSelectedEvent;
import unnamed.SubjectSelectionFragment;

/**
 * The problem subject picker: the searchable grid of SubjectSelectionFragment (extras sectionId,
 * problemSubjectId, titleText, titleSvgName). A tap posts SubjectSelectedEvent and closes it (in
 * CallbackDispatcher); leaving it without a choice posts SubjectSelectedEvent(null).
 */
public class SelectProblemSubjectActivity extends VTActivity {
    public EventBus navigator;
    public SearchListener searchListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the view event sent on resume names SelectSubject.
        setCurrentScreen(AnalyticsEvent.Screen.SelectSubject);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_subject);
        navigator = LearningToolsApplication.getInstance().getComponent().activityRegistryProvider.get();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Title and SVG icon come from the caller's extras; a missing titleText keeps the title
        // there is.
        setupActionBar(getIntent().getStringExtra("titleText"), getIntent().getStringExtra("titleSvgName"));
        // On a first start the fragment is made with the intent extras. After a recreation the
        // fragment manager has restored it, so it is only looked up again to relink
        // searchListener.
        if (savedInstanceState == null) {
            SubjectSelectionFragment fragment = new SubjectSelectionFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
            searchListener = fragment;
        } else {
            searchListener = (SearchListener) getSupportFragmentManager().findFragmentById(R.id.fragment);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_only, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // A submit is handled the same as a change of the text.
                    return onQueryTextChange(query);
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    if (query == null || query.isEmpty()) {
                        searchListener.onSearchCleared();
                    } else {
                        searchListener.onSearch(query);
                    }
                    // true tells SearchView the text was handled, so it takes no default action of
                    // its own.
                    return true;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through onBackPressed so it also posts the null subject.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Left without a choice: the caller is told with a null subject. */
    @Override
    public void onBackPressed() {
        // Posted before super finishes the screen.
        navigator.post(new SubjectSelectedEvent(null));
        super.onBackPressed();
    }
}
