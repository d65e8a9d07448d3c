package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.core.view.OneShotPreDrawListener;

/**
 * An {@link AnimationSet} that ends the parent's view transition for the target view
 * once its own animation is done.
 */
public final class TransitionAnimationSet extends AnimationSet implements Runnable {
  public final ViewGroup parent;
  public final View target;
  public boolean ended;
  public boolean finished;
  public boolean keepRunning = true;

  /**
   * The post schedules run() once, so the transition can end even if no frame draws this
   * animation.
   */
  public TransitionAnimationSet(Animation animation, ViewGroup parent, View target) {
    super(false);
    this.parent = parent;
    this.target = target;
    addAnimation(animation);
    parent.post(this);
  }

  @Override
  public boolean getTransformation(long currentTime, Transformation t, float scale) {
    // Each drawn frame marks the animation alive; run() clears the flag and reposts, ending the
    // transition when a pass saw no draw.
    keepRunning = true;
    if (ended) {
      // Already done; keep reporting a running animation until the transition has ended.
      return !finished;
    }
    if (super.getTransformation(currentTime, t, scale)) {
      return true;
    }
    // The inner animation is done; the view transition is ended from run().
    ended = true;
    OneShotPreDrawListener.add(parent, this);
    // True keeps the view drawn one more frame while the pre-draw callback ends the transition.
    return true;
  }

  @Override
  public boolean getTransformation(long currentTime, Transformation outTransformation) {
    keepRunning = true;
    if (ended) {
      // Already done; keep reporting a running animation until the transition has ended.
      return !finished;
    }
    if (super.getTransformation(currentTime, outTransformation)) {
      // The child animation isn't done
      return true;
    }
    // The inner animation is done; the view transition is ended from run().
    ended = true;
    OneShotPreDrawListener.add(parent, this);
    return true;
  }

  /**
   * Posts itself again while the animation is still being drawn, otherwise ends the
   * parent's view transition for the target.
   */
  @Override
  public void run() {
    // Ends once the animation is done or a full post cycle passed with no draw, so a detached view
    // isn't held forever.
    if (ended || !keepRunning) {
      parent.endViewTransition(target);
      finished = true;
    } else {
      keepRunning = false;
      parent.post(this);
    }
  }
}
