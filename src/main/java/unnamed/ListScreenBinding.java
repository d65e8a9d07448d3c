package unnamed;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of fragment_tutor_list: the root, the empty message and the list. */
public final class ListScreenBinding {
    public final RelativeLayout root;
    public final TextView emptyView;
    public final ListView listView;
    public final int kind;

    public ListScreenBinding(RelativeLayout root, TextView emptyView, ListView listView, int kind) {
        this.root = root;
        this.emptyView = emptyView;
        this.listView = listView;
        this.kind = kind;
    }
}
