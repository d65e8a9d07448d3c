/*
 * Keeps the action bar search of a drawer screen. The SearchView listener records each submitted
 * query in searchString and searchInvoked and shows it as the title, and emptying the box after a
 * search resets both fields. Because onCreateOptionsMenu reads these fields each time the menu is
 * built, a rebuilt menu opens the search again with the last query, and searchVisible decides
 * whether the item is shown at all.
 */
package com.obvono.learningtools.ui.activity;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.obvono.learningtools.gmat.R;

/**
 * A drawer screen whose list can be searched from the action bar (menu_search_only). The search
 * string is kept, so a list loaded later is searched again, and the query comes back with the menu.
 */
public abstract class SearchableDrawerActivity extends DrawerActivity {
    /**
     * The last submitted query; null before any search and after clearSearch.
     */
    public String searchString;
    /**
     * True from a submitted query until clearSearch; it gates both the clearing on an empty box
     * and the restoring of the query.
     */
    public boolean searchInvoked;
    /** Whether the search item shows; a screen hides it while it has no list to search. */
    public boolean searchVisible = true;
    /** The SVG of the screen's title, set with the title; null until then. */
    public String defaultTitle;

    /**
     * Records the title's SVG before the base sets up the bar, so defaultTitle holds it even when
     * there is no action bar.
     */
    @Override
    public void setActionBarTitleRes(int titleRes, String svgAsset) {
        defaultTitle = svgAsset;
        super.setActionBarTitleRes(titleRes, svgAsset);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_search);
        if (item != null) {
            item.setVisible(searchVisible);
        }
        // Only an item whose action view is an androidx SearchView gets the listener; a menu
        // without action_search goes to super unchanged.
        if (item != null && item.getActionView() instanceof SearchView) {
            SearchView searchView = (SearchView) item.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    search(query);
                    // false leaves SearchView its own default handling of the submit.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String text) {
                    // An empty box clears only after a search was submitted, so erasing text that
                    // was typed but never submitted changes nothing.
                    if (text.isEmpty() && searchInvoked) {
                        clearSearch();
                    }
                    return false;
                }
            });
            // Expands first, then fills the box; submit is false so restoring the query does not
            // call search again.
            if (searchInvoked && searchString != null) {
                item.expandActionView();
                searchView.setQuery(searchString, false);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only records the query and shows it as the title; it does no filtering itself.
     */
    public void search(String query) {
        searchString = query;
        searchInvoked = true;
        setActionBarTitle(query);
    }

    public void clearSearch() {
        searchString = null;
        searchInvoked = false;
    }

    public void setSpinnerVisible(boolean visible) {
        if (spinnerView != null) {
            spinnerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Called when the screen's list has loaded. */
    public abstract void onAfterLoad();
}
