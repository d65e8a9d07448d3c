/*
 * kind is accepted but not stored, and both kinds give the same two-field object, so the caller
 * must know which layout it bound.
 */
package unnamed;

import android.view.View;

/**
 * The view binding of a layout with one required child, by kind: 0 fragment_results_view (source: the root,
 * target: the results web view), 1 fragment_select_problem_subject (the scroll view and its section grid).
 * The binding role of OperatorAdapter.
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
}
