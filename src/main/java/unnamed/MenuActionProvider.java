package unnamed;

import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.core.view.ActionProvider.VisibilityListener;

/**
 * Base class for an action provider that can supply a custom action view for a menu item.
 */
public abstract class MenuActionProvider {

    /**
     * Listener for visibility changes of the action item.
     */
    public VisibilityListener mVisibilityListener;

    /**
     * Creates the action view for the given menu item.
     *
     * @param forItem MenuItem to create the action view for
     * @return the new action view
     */
    public abstract View onCreateActionView(MenuItem forItem);

    /**
     * Prepares the submenu of this provider.
     *
     * @param subMenu the submenu to prepare
     */
    public abstract void onPrepareSubMenu(SubMenu subMenu);

    /**
     * Check if this action provider has a submenu.
     *
     * @return true if the action provider has a submenu.
     */
    public abstract boolean hasSubMenu();

    /**
     * Check if this action provider handles the visibility of its action item.
     *
     * @return true if the provider wishes to handle visibility of the action item
     */
    public abstract boolean overridesItemVisibility();
}
