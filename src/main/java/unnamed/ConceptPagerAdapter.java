/*
 * Serves a fixed list of tab fragments by position and builds each tab's title from a stored
 * count. setTitles must be called before the titles show real numbers; until then both counts are
 * zero. Position 0 reads conceptCount and every other position reads otherCount.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obvono.learningtools.gmat.R;

import java.util.List;

/**
 * The two tabs of a list screen: by concept and the others, titled with their counts. Mode 0 (the
 * flashcard stacks) refreshes all pages when the counts change; mode 1 (the practice tests) only
 * the titles.
 */
public final class ConceptPagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    public final List<Fragment> fragments;
    public final int mode;
    public int conceptCount;
    public int otherCount;

    public ConceptPagerAdapter(FragmentManager fragmentManager, Context context, List fragments, int mode) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen tabs below the resumed state, so
        // only the shown tab gets onResume.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.fragments = fragments;
        this.mode = mode;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int count = position == 0 ? conceptCount : otherCount;
        // The count is passed twice: once to pick the plural form and once as the format argument,
        // so 1 gives the singular text with "1" filled in.
        return context.getResources().getQuantityString(
                position == 0 ? R.plurals.tab_test_by_concept : R.plurals.tab_test_other, count, count);
    }

    public void setTitles(int conceptCount, int otherCount) {
        this.conceptCount = conceptCount;
        this.otherCount = otherCount;
        // Mode 0 does a full data-set change so the ViewPager and its tabs rebuild; any other mode
        // goes through the empty hook below.
        if (mode == 0) {
            notifyDataSetChanged();
        } else {
            notifyCountsChanged();
        }
    }

    /**
     * The counts changed: getPageTitle reads them when the tabs are next built, and the callers set the
     * shown tabs' texts themselves. No data-set change here: it rebuilds the tabs and selects one, and the
     * practice list's tab listener refreshes the titles again (an endless loop).
     */
    public void notifyCountsChanged() {
    }
}
