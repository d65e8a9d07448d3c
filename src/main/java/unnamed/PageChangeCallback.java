/*
 * Receives a ViewPager together with an old and a new PagerAdapter.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public interface PageChangeCallback {

    void onPageChanged(ViewPager pager, PagerAdapter oldPage, PagerAdapter newPage);
}
