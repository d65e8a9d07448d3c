/*
 * Groups view animations so they start and cancel together. start applies the shared start delay,
 * interpolator and listener to each animation, then starts that view's animator. A running flag
 * makes a repeated start, or a cancel while stopped, do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class ViewAnimatorSet {
  public final ArrayList animators = new ArrayList();
  public final AnimatorListenerProxy updateListener = new AnimatorListenerProxy(this);
  /**
   * A negative delay, such as the default -1, leaves each animation's own delay unchanged.
   */
  public long startDelay = -1;
  public Interpolator interpolator;
  public AnimatorSetListener listener;
  public boolean running;

  public final void cancel() {
    if (!this.running) return;
    for (ViewAnimationHandle p : (ArrayList<ViewAnimationHandle>) animators) {
      p.cancel();
    }
    running = false;
  }

  public final void start() {
    if (this.running) {
      return;
    }
    for (ViewAnimationHandle a : (ArrayList<ViewAnimationHandle>) this.animators) {
      long j = this.startDelay;
      if (j >= 0) {
        a.setStartDelay(j);
      }
      Interpolator interpolator = this.interpolator;
      if (interpolator != null) {
        // A view whose reference has been cleared is skipped.
        View view = (View) a.viewRef.get();
        if (view != null) {
          view.animate().setInterpolator(interpolator);
        }
      }
      if (this.listener != null) a.setListener(this.updateListener);
      View view2 = (View) a.viewRef.get();
      if (view2 != null) {
        view2.animate().start();
      }
    }
    this.running = true;
  }

}
