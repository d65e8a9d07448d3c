/*
 * Extends the support library's drawer toggle, keeping its behaviour and adding one menu refresh
 * each time the drawer finishes opening or closing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.DrawerActivity;

/**
 * The drawer's home-button indicator. Opening or closing the drawer asks the screen to rebuild its
 * options menu, so a search field is not left over the open drawer.
 */
public final class DrawerToggle extends ActionBarDrawerToggle {
    public final DrawerActivity drawerActivity;

    public DrawerToggle(Activity activity, DrawerActivity drawerActivity, DrawerLayout drawerLayout) {
        // The two strings are the accessibility descriptions announced for opening and closing the
        // drawer.
        super(activity, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        this.drawerActivity = drawerActivity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // super is called first, so the indicator's state is updated before the menu is rebuilt.
        super.onDrawerOpened(drawerView);
        // invalidateOptionsMenu makes the system prepare the options menu again, so the menu is
        // rebuilt for the drawer's new state.
        drawerActivity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        drawerActivity.invalidateOptionsMenu();
    }
}
