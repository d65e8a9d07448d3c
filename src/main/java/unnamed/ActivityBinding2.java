/*
 * Holds the views of one activity layout in final fields, so callers reach each view directly
 * without looking it up; the constructor only assigns what it is given.
 */
package unnamed;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ActivityBinding2 {
    public final Button button;
    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;

    public final DrawerLayout drawerLayout;
    public final TextView textView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;


    /**
     * Arguments are stored as passed with no null checks, so a view missing from the layout shows
     * up later as a null field rather than failing here.
     */
    public ActivityBinding2(DrawerLayout drawerLayout, Button button, FrameLayout frameLayout, LinearLayout linearLayout, TextView textView, TabLayout tabLayout, ViewPager viewPager, int variant) {
        this.drawerLayout = drawerLayout;
        this.button = button;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
