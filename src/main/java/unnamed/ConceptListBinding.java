/*
 * Holds the three views of an inflated fragment_concept_list so callers reach them without
 * repeated lookups. Instances come only from bind, since the constructor is private.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obvono.learningtools.gmat.R;

/** The view binding of fragment_concept_list. */
public final class ConceptListBinding {
    public final FrameLayout root;
    public final ListView list;
    public final TextView emptyMessage;

    private ConceptListBinding(FrameLayout root, ListView list, TextView emptyMessage) {
        this.root = root;
        this.list = list;
        this.emptyMessage = emptyMessage;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /** Binds an inflated fragment_concept_list; a missing view fails at once with its resource name. */
    public static ConceptListBinding bind(View view) {
        // missingId follows the view currently being looked up, so the exception names the first
        // one not found; list is checked before emptyMessage.
        int missingId = R.id.list;
        ListView list = (ListView) ViewFinder.findChildViewById(view, R.id.list);
        if (list != null) {
            missingId = R.id.empty_message;
            TextView emptyMessage = (TextView) ViewFinder.findChildViewById(view, R.id.empty_message);
            if (emptyMessage != null) {
                // The cast assumes the layout's root is a FrameLayout; any other root throws
                // ClassCastException.
                return new ConceptListBinding((FrameLayout) view, list, emptyMessage);
            }
        }
        // Reached when either lookup returns null; the message gives the full resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
