/*
 * Holds a root and its fragment container and, for the question of the day, a progress bar and a
 * label; kind tells the two layouts apart, and inflate builds the drawer one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.obvono.learningtools.gmat.R;

/**
 * View binding of the screens built on one content container: the drawer screens' activity_drawer
 * (inflate: a DrawerLayout root and its fragment container) and, kind 11, the question of the
 * day's activity_question_day (a RelativeLayout root, its fragment container, progress bar and
 * subject label).
 */
public final class ActivityDrawerBinding {
    public final View root;
    public final View fragment;
    public final View progressBar;
    public final View label;
    public final int kind;

    public ActivityDrawerBinding(View root, View fragment, View progressBar, View label, int kind) {
        this.root = root;
        this.fragment = fragment;
        this.progressBar = progressBar;
        this.label = label;
        this.kind = kind;
    }

    public static ActivityDrawerBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching: the caller hands root to setContentView itself.
        View root = inflater.inflate(R.layout.activity_drawer, null, false);
        View fragment = root.findViewById(R.id.fragment);
        // A layout without the fragment container fails at once, naming the missing id.
        if (fragment == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.fragment)));
        }
        // The drawer layout has no progress bar or label, so both are null and kind is 0.
        return new ActivityDrawerBinding(root, fragment, null, null, 0);
    }
}
