package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for androidx.viewbinding.ViewBindings (the viewbinding AAR is not served by Maven
 * Central): the view bindings' lookup of a required child.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The first view under rootView's direct children (searched depth first) with that id, or null. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
