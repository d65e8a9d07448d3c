/*
 * Shows the list of taken tests inside a drawer layout with a search-only options menu, placing a
 * TestTakenFragment into the fragment container each time onCreate runs.
 */
package com.obvono.learningtools.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.Menu;

import androidx.drawerlayout.widget.DrawerLayout;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.learningtools.gmat.R;

import unnamed.ActivityDrawerBinding;
import unnamed.ScreenName;
import unnamed.TestTakenFragment;

public class TestTakenActivity extends SearchableDrawerActivity {

    public ActivityDrawerBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        setCurrentScreen(AnalyticsEvent.Screen.TestTakenList);

        super.onCreate(savedInstanceState);

        // The inflated binding is stored in the field, and its root must be a DrawerLayout or the
        // cast throws ClassCastException.
        setContentView((DrawerLayout) (binding = ActivityDrawerBinding.inflate(getLayoutInflater())).root);

        DrawerLayout mDrawerLayout = (DrawerLayout) binding.root;
        setupDrawer(mDrawerLayout, ScreenName.TestTakenList);
        setActionBarTitleRes(R.string.title_activity_tests_taken, "tests_taken.svg");

        TestTakenFragment fragment = new TestTakenFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment, fragment);
        ft.commit();

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_only, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void search(String query) {
        super.search(query);
    }

    @Override
    public final void clearSearch() {

        // When defaultTitle is null the call does nothing at all, so the title is not restored and
        // the superclass reset is skipped.
        if (defaultTitle != null) {
            setActionBarTitle(getString(R.string.title_activity_tests_taken));
            super.clearSearch();
        }
    }

    @Override
    public final void onAfterLoad() {
        // Loading finishing resets the search state through clearSearch, so its defaultTitle guard
        // applies here as well.
        clearSearch();
    }
}
