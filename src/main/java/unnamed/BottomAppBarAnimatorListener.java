/*
 * Drives a bottom app bar's shape from a ValueAnimator: on each frame the animated Float is copied
 * into one property, chosen by mode, and the bar's drawable q0 is redrawn.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomAppBar bottomAppBar;
    public final int mode;

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar, int mode) {
        this.mode = mode;
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        final BottomAppBar b = this.bottomAppBar;

        // Mode 0 writes the value to r0's horizontalOffset; any other mode writes it to the
        // interpolation of q0. Both branches invalidate q0 so the new value gets drawn.
        switch (mode) {
            case 0:
                b.r0.horizontalOffset = (Float) animation.getAnimatedValue();
                b.q0.invalidateSelf();
                break;
            default:
                final BarShapeDrawable shape = b.q0;
                shape.interpolation = (Float) animation.getAnimatedValue();
                shape.invalidateSelf();
                break;
        }
    }
}
