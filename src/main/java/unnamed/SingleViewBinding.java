package unnamed;

import android.view.View;

import com.obvono.learningtools.gmat.R;

/**
 * The view binding of a layout with one required child, by kind: 0 fragment_results_view (source: the root,
 * target: the results web view), 1 fragment_select_problem_subject (the scroll view and its section grid),
 * 2 call_tutoring_zone (the zone and its call_tutoring button; see bind). The binding role of OperatorAdapter.
 */
public final class SingleViewBinding {
    /** The layout's root. */
    public final View source;

    /** Its required child. */
    public final View target;

    public SingleViewBinding(int kind, View source, View target) {
        this.source = source;
        this.target = target;
    }

    /** Binds an inflated call_tutoring_zone; a missing button fails at once with its resource name. */
    public static SingleViewBinding bind(View view) {
        View callTutoring = ViewFinder.findChildViewById(view, R.id.call_tutoring);
        if (callTutoring == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.call_tutoring)));
        }
        return new SingleViewBinding(2, view, callTutoring);
    }
}
