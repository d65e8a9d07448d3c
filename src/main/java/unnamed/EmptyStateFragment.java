/*
 * Builds the list screen in onCreateView: it fills the empty message, wires the ListView to an
 * adapter over the fragment's own items list, and sends taps to ItemClickHandler. setItems
 * replaces the contents of that same list, so the adapter sees the change without being rebuilt.
 * It may be called before the view exists, because the list is created with the fragment.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obvono.learningtools.gmat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of tests (ProblemItem rows, fragment_empty_state) with a message when it is empty (argument
 * "emptyText"); a tap opens the test (ItemClickHandler kind 2). showAction: the empty message's
 * action button shows (off for the diagnostic list).
 */
public class EmptyStateFragment extends Fragment {
    public ArrayAdapter adapter;
    public boolean showAction = true;
    /**
     * Never replaced, only cleared and refilled, so the adapter built in onCreateView always
     * points at the current data.
     */
    public final List items = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_empty_state, container, false);
        ListView listView = root.findViewById(R.id.list);
        TextView emptyText = root.findViewById(R.id.empty_text);
        Bundle args = getArguments();
        // Without this argument the layout's own empty text stays.
        if (args != null && args.getString("emptyText") != null) {
            emptyText.setText(args.getString("emptyText"));
        }
        // The ListView shows this text in place of the list whenever the adapter has no rows.
        listView.setEmptyView(emptyText);
        adapter = new ProblemItemAdapter(inflater.getContext(), items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickHandler(2, this));
        return root;
    }

    /** Shows these tests in place of the ones shown. */
    public void setItems(List newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        // Before onCreateView there is no adapter; the items wait in the list and show once the
        // adapter is built.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public int getItemCount() {
        return items.size();
    }

    /** A test row: the name indented by its depth, and how often it was taken with the best score. */
    static final class ProblemItemAdapter extends ArrayAdapter {
        ProblemItemAdapter(Context context, List items) {
            super(context, R.layout.row_problem_item, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.row_problem_item, parent, false);
            ProblemItem item = (ProblemItem) getItem(position);
            TextView name = row.findViewById(R.id.problem_name);
            name.setText(item.problem.getDisplayName());
            // The indent is 16 dp per depth level, converted to pixels: depth 2 at density 3.0
            // gives 96 px, and depth 0 gives no indent.
            int indent = (int) (16 * item.depth * getContext().getResources().getDisplayMetrics().density);
            name.setPadding(indent, name.getPaddingTop(), name.getPaddingRight(), name.getPaddingBottom());
            TextView stats = row.findViewById(R.id.problem_stats);
            // A test never taken hides the stats line. GONE must be set here, or a recycled row
            // would keep a previous test's line.
            if (item.stats.count > 0) {
                stats.setVisibility(View.VISIBLE);
                // The best score is rounded to a whole number, so 72.6 shows as 73.
                stats.setText(getContext().getString(R.string.test_list_stats, item.stats.count, Math.round(item.stats.maxScore)));
            } else {
                stats.setVisibility(View.GONE);
            }
            return row;
        }
    }
}
