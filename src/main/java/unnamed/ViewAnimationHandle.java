/*
 * Wraps a view's ViewPropertyAnimator behind a weak reference, so the handle never keeps the view
 * alive. Each method reads the reference again and acts on view.animate(), which is the view's own
 * animator, so handles on the same view all drive one animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * One view's property animation in a {@link ViewAnimatorSet}; the view is held weakly, and each call does
 * nothing once the view is gone.
 */
public final class ViewAnimationHandle {
    public final WeakReference viewRef;

    public ViewAnimationHandle(View view) {
        this.viewRef = new WeakReference(view);
    }

    public final void cancel() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            // Stops whatever the view's animator is running, not only animations started through
            // this handle.
            view.animate().cancel();
        }
    }

    public final void setStartDelay(long delay) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setStartDelay(delay);
        }
    }

    /**
     * Reports the view's animation to the listener; null removes it.
     */
    public final void setListener(final AnimatorSetListener listener) {
        final View view = (View) this.viewRef.get();
        if (view == null) {
            return;
        }
        if (listener == null) {
            view.animate().setListener(null);
            return;
        }
        // Forwards start, end and cancel with the view rather than the Animator; repeat events hit
        // the adapter's empty default and are dropped.
        view.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(view);
            }
        });
    }
}
