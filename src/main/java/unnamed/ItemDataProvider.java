/*
 * Lets a view be given, and report back, its MenuItemImpl data.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface ItemDataProvider {
    void setItemData(MenuItemImpl data);

    MenuItemImpl getItemData();
}
