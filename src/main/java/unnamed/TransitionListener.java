/*
 * Callbacks for a transition's start, end, cancellation and transition event.
 */
package unnamed;

import androidx.transition.Transition;

public interface TransitionListener {
    void onCancel();
    void onEnd();
    void onStart();
    void onTransition(Transition transition);
}
