/*
 * Posted to run later, so the activity may be gone by then. run checks that first and acts only
 * for kind 1.
 */
package unnamed;

import androidx.core.view.GravityCompat;

import com.obvono.learningtools.ui.activity.DrawerActivity;

/**
 * A delayed drawer action. Kind 1 opens the drawer: setupDrawer runs it on the first drawer screen
 * after the app was left with the back button, so the user starts again from the drawer.
 */
public final class DrawerRunnable implements Runnable {
    public final DrawerActivity activity;
    public final int kind;

    public DrawerRunnable(DrawerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A destroyed activity's drawer is left alone, so a late run touches no dead views; any
        // kind other than 1 does nothing.
        if (kind == 1 && !DrawerActivity.isVtActivityDestroyed(activity)) {
            activity.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
