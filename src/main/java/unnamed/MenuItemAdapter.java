/*
 * Adapts a menu's item list for a list view and hides the one item that matches the menu's
 * expanded item. syncSelection finds that item's index. getCount and getItem then drop one from
 * the count and step over that index. notifyDataSetChanged runs syncSelection again before it
 * notifies, so the hidden slot follows changes to the menu.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvono.common.R;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public final a41 menuPresenter;
    public int selectedIndex = -1;

    public MenuItemAdapter(a41 presenter) {
        this.menuPresenter = presenter;
        syncSelection();
    }

    /**
     * Sets selectedIndex to the position of menu.v in menu.j, compared by identity. It sets -1
     * when menu.v is null or is not in the list.
     */
    public final void syncSelection() {
        a41 presenter = this.menuPresenter;
        i91 menu = presenter.c;
        n91 expandedItem = menu.v;
        if (expandedItem != null) {
            menu.i();
            ArrayList<n91> arrayList = menu.j;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (arrayList.get(i) == expandedItem) {
                    this.selectedIndex = i;
                    return;
                }
            }
        }
        this.selectedIndex = -1;
    }

    @Override
    public final int getCount() {
        a41 presenter = this.menuPresenter;
        i91 menu = presenter.c;
        menu.i();
        ArrayList<n91> arrayList = menu.j;
        presenter.getClass();
        int count = arrayList.size() + 0;
        if (this.selectedIndex < 0) {
            return count;
        }
        return count - 1;
    }

    @Override
    public final n91 getItem(int i) {
        a41 presenter = this.menuPresenter;
        i91 menu = presenter.c;
        menu.i();
        ArrayList<n91> arrayList = menu.j;
        presenter.getClass();
        int position = i + 0;
        int selected = this.selectedIndex;
        // Example: with selectedIndex 2, position 1 maps to list index 1 and position 2 maps to
        // index 3, so index 2 is never shown.
        return (n91) arrayList.get((selected < 0 || position < selected) ? position : position + 1);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            a41 presenter = this.menuPresenter;
            // A row is inflated only when no recycled view is given. The row must implement aa1,
            // or the cast below fails.
            view = presenter.b.inflate(R.layout.abc_list_menu_item_layout, viewGroup, false);
        }
        ((aa1) view).d(getItem(i));
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        syncSelection();
        super.notifyDataSetChanged();
    }
}
