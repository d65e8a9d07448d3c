package unnamed;

import android.view.View;

import com.obvono.learningtools.ui.activity.DrawerActivity;

/**
 * A click listener whose kind picks the action and the type of target. Kind 0: the drawer's
 * version label (target a DrawerActivity) opens the About dialog.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                DrawerActivity activity = (DrawerActivity) target;
                activity.drawerLayout.closeDrawers();
                new AboutDialogFragment().show(activity.getSupportFragmentManager(), "about");
                return;
            }
            default:
                return;
        }
    }
}
