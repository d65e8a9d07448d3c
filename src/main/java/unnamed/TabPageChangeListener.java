/*
 * Keeps FlashcardConceptListDrawerActivity's view pager in step with its tab bar. A tab's position
 * is used directly as the page index, so tabs and pages must be in the same order. Unselect and
 * reselect do nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.obvono.learningtools.ui.activity.FlashcardConceptListDrawerActivity;

/**
 * The flashcard list tabs: a tab picked shows its page. The titles are not refreshed here: in mode 0
 * the refresh rebuilds the tabs, which selects a tab again.
 */
public final class TabPageChangeListener implements TabLayout.OnTabSelectedListener {
    public final FlashcardConceptListDrawerActivity activity;

    public TabPageChangeListener(FlashcardConceptListDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.binding.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
