/*
 * Moves the practice test pager to the selected tab's position, then calls refreshTabTitles on
 * every selection; tabs and pages must be in the same order. Reselecting the current tab does
 * nothing, so the titles are not refreshed then.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.obvono.learningtools.ui.activity.PracticeTestListDrawerActivity;

/** The practice test tabs: a tab picked shows its page, with the titles' counts kept current. */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final PracticeTestListDrawerActivity activity;

    public TabSelectionListener(PracticeTestListDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.binding.viewPager.setCurrentItem(tab.getPosition());
        activity.refreshTabTitles();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
