/*
 * Lets a chain of calls bind the debug buttons in order.
 */
package unnamed;

import android.view.View;

import com.obvono.learningtools.ui.activity.DebugActivity;

/**
 * Binds the debug screen's buttons one after another: sets the action of the code on the view and
 * returns the view of the next id.
 */
public final class ClickBinder {
    private ClickBinder() {
    }

    /**
     * Returns the view for nextId so it feeds the next call; a missing id gives null, which that
     * call's setOnClickListener would throw on.
     */
    public static View bindAndFind(DebugActivity activity, int code, View view, int nextId) {
        view.setOnClickListener(new ButtonActionListener(activity, code));
        return activity.findViewById(nextId);
    }
}
