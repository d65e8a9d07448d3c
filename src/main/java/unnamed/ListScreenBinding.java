package unnamed;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The view binding of fragment_tutor_list: the list and its empty text. kind is accepted but not stored. */
public final class ListScreenBinding {
    public final RelativeLayout root;
    public final TextView emptyView;
    public final ListView listView;

    public ListScreenBinding(RelativeLayout root, TextView emptyView, ListView listView, int kind) {
        this.root = root;
        this.emptyView = emptyView;
        this.listView = listView;
    }
}
