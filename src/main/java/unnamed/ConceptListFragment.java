/*
 * Keeps the full item list in items and shows a filtered copy through ConceptAdapter. onCreateView
 * binds the layout and adapter and calls refresh. refresh rebuilds the adapter from items against
 * the host's search string. onItemClick hands the chosen concept's id and name to the host
 * activity. The view fields exist only between onCreateView and onDestroyView, so refresh does
 * nothing while no view exists.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.SearchableDrawerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The concept tree of a subject (Learn by concept): one row per subject node, indented by depth.
 * A tap on a concept with questions opens its lesson; the host's search filters the rows.
 */
public final class ConceptListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * The unfiltered source for refresh. The adapter changes only in refresh, so whoever fills
     * this list must call refresh afterwards for the change to show.
     */
    public List<ConceptItem> items = new ArrayList<>();
    public ConceptListBinding binding;
    public ConceptAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ConceptListBinding.bind(inflater.inflate(R.layout.fragment_concept_list, container, false));
        adapter = new ConceptAdapter(inflater.getContext());
        binding.list.setAdapter(adapter);
        binding.list.setEmptyView(binding.emptyMessage);
        binding.list.setOnItemClickListener(this);
        // Fills the new adapter from items at once, since items may already hold data before the
        // view exists.
        refresh();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared so that a later refresh returns early instead of touching views that are gone.
        binding = null;
        adapter = null;
        super.onDestroyView();
    }

    /** Shows the items that match the host's search string. */
    public void refresh() {
        if (adapter == null) {
            return;
        }
        // A host that is not a SearchableDrawerActivity, or a detached fragment whose getActivity
        // is null, gives a null search, which matches every item.
        String search = getActivity() instanceof SearchableDrawerActivity
                ? ((SearchableDrawerActivity) getActivity()).searchString : null;
        // Cleared before adding, so repeated refreshes do not duplicate rows.
        adapter.clear();
        for (ConceptItem item : items) {
            if (item.matches(search)) {
                adapter.add(item);
            }
        }
        adapter.notifyDataSetChanged();
        // The no-match text is set only when items exist but none match; with no items at all, the
        // layout's own empty_message text stays. Nothing in this class sets that text back.
        if (!items.isEmpty() && adapter.isEmpty()) {
            binding.emptyMessage.setText(R.string.message_no_concept_match);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ConceptItem item = adapter.getItem(position);
        // Taps on rows with a question count of zero or less, or from a host that is not a
        // NetworkCallback, are ignored.
        if (item == null || item.getQuestionCount() <= 0 || !(getActivity() instanceof NetworkCallback)) {
            return;
        }
        Bundle args = new Bundle();
        // The host receives the node id under "subjectNodeId" and its name under
        // "subjectNodeName".
        args.putLong("subjectNodeId", item.subjectNode.getSubjectNodeId());
        args.putString("subjectNodeName", item.getName());
        ((NetworkCallback) getActivity()).onNetworkRequest(Destination.LearnConcept, args);
    }

    /** The rows: name and question count, indented by depth. */
    public static final class ConceptAdapter extends ArrayAdapter<ConceptItem> {
        /**
         * row_concept is the row layout, and concept_name is the TextView that receives each
         * item's toString.
         */
        public ConceptAdapter(Context context) {
            super(context, R.layout.row_concept, R.id.concept_name);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = super.getView(position, convertView, parent);
            ConceptItem item = getItem(position);
            float density = getContext().getResources().getDisplayMetrics().density;
            // Example: depth 2 at density 2.0 gives (16 + 32) × 2 = 96 px of left padding, and the
            // other paddings are kept. The padding is set on every call because a recycled row
            // keeps the previous item's padding.
            row.setPadding((int) ((16 + 16 * item.getDepth()) * density), row.getPaddingTop(), row.getPaddingRight(), row.getPaddingBottom());
            TextView count = row.findViewById(R.id.concept_question_count);
            // A count of zero or less shows an empty string rather than "0"; the text is set every
            // time for the same recycling reason.
            count.setText(item.getQuestionCount() > 0 ? String.valueOf(item.getQuestionCount()) : "");
            return row;
        }
    }
}
