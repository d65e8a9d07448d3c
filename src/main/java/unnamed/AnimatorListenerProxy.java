/*
 * Collapses the per-animation callbacks of a set into one start and one end for the set's
 * listener, counting ends against the set's animation count.
 */
package unnamed;

import android.view.View;

/**
 * The listener a {@link ViewAnimatorSet} puts on each of its animations: it tells the set's listener once
 * when the first starts and once when the last ends, and then lets the set be started again.
 */
public final class AnimatorListenerProxy implements AnimatorSetListener {
    public final ViewAnimatorSet set;
    public boolean started;
    public int endCount;

    public AnimatorListenerProxy(ViewAnimatorSet set) {
        this.set = set;
    }

    @Override
    public final void onAnimationStart(View view) {
        if (this.started) {
            return;
        }
        this.started = true;
        if (this.set.listener != null) {
            this.set.listener.onAnimationStart(null);
        }
    }

    @Override
    public final void onAnimationEnd(View view) {
        // Example: with three animations, the first two ends return here and the third fires the
        // set's end and resets the counters; a cancel is not counted as an end.
        if (++this.endCount != this.set.animators.size()) {
            return;
        }
        if (this.set.listener != null) {
            this.set.listener.onAnimationEnd(null);
        }
        this.endCount = 0;
        this.started = false;
        this.set.running = false;
    }

    @Override
    public final void onAnimationCancel(View view) {
    }
}
