/*
 * Adapts menu item clicks: the mapper converts each clicked item, and the converted item goes to
 * the wrapped listener. The listener's boolean result is returned as is.
 */
package unnamed;

import android.view.MenuItem;

public final class ItemClickDelegate implements MenuItem.OnMenuItemClickListener {

    public final MenuItemMapper mapper;

    public final MenuItem.OnMenuItemClickListener listener;

    public ItemClickDelegate(MenuItemMapper mapper, MenuItem.OnMenuItemClickListener listener) {
        this.mapper = mapper;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MenuItem mappedItem = this.mapper.map(item);
        return listener.onMenuItemClick(mappedItem);
    }
}
