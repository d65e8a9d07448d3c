/*
 * Adapts the activity's drawer item list to a ListView with two row layouts, chosen by whether an
 * item has a title. Count, items and ids are read from that list on every call, so a change to it
 * shows after notifyDataSetChanged.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvono.learningtools.gmat.R;

import java.util.ArrayList;

/**
 * The rows of the navigation drawer: an item row with its title, or a separator row, which cannot
 * be tapped. The list is the activity's own, so notifyDataSetChanged shows its changes.
 */
public final class DrawerAdapter extends BaseAdapter {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;

    public final Activity activity;
    public final ArrayList<DrawerItem> items;

    public DrawerAdapter(Activity activity, ArrayList<DrawerItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the item's own id, so all separators share SEPARATOR_ID.
        return items.get(position).id;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns (0 and 1), or the
        // ListView's view recycling breaks.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A null title is what marks a separator, so an item built with a null title also becomes
        // one.
        return items.get(position).title == null ? TYPE_SEPARATOR : TYPE_ITEM;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the ListView ask isEnabled for each row, which keeps separators
        // from being tapped or selected.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_SEPARATOR) {
            // A recycled separator needs no binding, since the ListView only hands back a view of
            // the same type.
            return convertView != null ? convertView
                    : activity.getLayoutInflater().inflate(R.layout.drawer_list_separator, parent, false);
        }
        // Item rows may be recycled from another position, so the title is set on every call.
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.drawer_list_item, parent, false);
        ((TextView) row.findViewById(R.id.drawer_item_title)).setText(items.get(position).title);
        return row;
    }
}
