// SupportTransitionImpl's listener that takes the given views off the three transitions once they start.
package unnamed;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import java.util.ArrayList;

/**
 * All fields are set once at construction. The view lists are the caller's own lists, not copies,
 * so changes the caller makes before the start are seen here.
 */
public final class RemoveTargetsListener extends TransitionListenerAdapter {
    public final SupportTransitionImpl impl;
    public final Object enterTransition;
    public final ArrayList enteringViews;
    public final Object exitTransition;
    public final ArrayList exitingViews;
    public final Object sharedElementTransition;
    public final ArrayList sharedElementsIn;

    public RemoveTargetsListener(SupportTransitionImpl impl, Object enterTransition, ArrayList enteringViews,
            Object exitTransition, ArrayList exitingViews, Object sharedElementTransition, ArrayList sharedElementsIn) {
        this.impl = impl;
        this.enterTransition = enterTransition;
        this.enteringViews = enteringViews;
        this.exitTransition = exitTransition;
        this.exitingViews = exitingViews;
        this.sharedElementTransition = sharedElementTransition;
        this.sharedElementsIn = sharedElementsIn;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        // Each transition is handled on its own, and a null one is skipped, so this works when
        // only some of the three exist.
        if (enterTransition != null) {
            impl.replaceTargets(enterTransition, enteringViews, null);
        }
        if (exitTransition != null) {
            impl.replaceTargets(exitTransition, exitingViews, null);
        }
        if (sharedElementTransition != null) {
            impl.replaceTargets(sharedElementTransition, sharedElementsIn, null);
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Removes itself at the end, so a transition that runs again later does not repeat the
        // target removal.
        transition.removeListener(this);
    }
}
