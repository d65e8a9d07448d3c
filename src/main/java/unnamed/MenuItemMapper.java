/*
 * A one-method conversion from one MenuItem to another.
 */
package unnamed;

import android.view.MenuItem;

/**
 * Maps a framework menu item to the item handed on to a click listener (see ItemClickDelegate).
 */
public interface MenuItemMapper {
    MenuItem map(MenuItem item);
}
