// FrameworkTransitionImpl's end listener: runs its runnable when the transition ends.
package unnamed;

import android.transition.Transition;

public final class RunnableTransitionListener implements Transition.TransitionListener {
    /**
     * Runs once on each end of a transition this listener is attached to.
     */
    public final Runnable runnable;

    public RunnableTransitionListener(Runnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Start, pause, resume and cancel are all ignored, so a cancelled transition never runs the
     * runnable.
     */
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Runs on whichever thread delivers the end callback; an exception thrown by the runnable
        // goes up to that caller.
        runnable.run();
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
