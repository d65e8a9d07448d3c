// FrameworkTransitionImpl's listener that takes the given views off the three transitions once they start.
package unnamed;

import android.transition.Transition;

import java.util.ArrayList;

/**
 * Holds three transition and view-list pairs plus an impl, and uses them only when a transition
 * starts.
 */
public final class TransitionSetListener implements Transition.TransitionListener {
    public final FrameworkTransitionImpl impl;
    /**
     * Any of the three transitions may be null; each is paired with the views list that follows
     * it.
     */
    public final Object first;
    public final ArrayList firstViews;
    public final Object second;
    public final ArrayList secondViews;
    public final Object third;
    public final ArrayList thirdViews;

    public TransitionSetListener(FrameworkTransitionImpl impl, Object first, ArrayList firstViews, Object second,
            ArrayList secondViews, Object third, ArrayList thirdViews) {
        this.impl = impl;
        this.first = first;
        this.firstViews = firstViews;
        this.second = second;
        this.secondViews = secondViews;
        this.third = third;
        this.thirdViews = thirdViews;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        // Null transitions are skipped; the others have their listed views replaced with null, in
        // first, second, third order.
        if (first != null) {
            impl.replaceTargetsRecursive(first, firstViews, null);
        }
        if (second != null) {
            impl.replaceTargetsRecursive(second, secondViews, null);
        }
        if (third != null) {
            impl.replaceTargetsRecursive(third, thirdViews, null);
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Only the end detaches the listener; cancel, pause and resume leave it attached and do
        // nothing.
        transition.removeListener(this);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
