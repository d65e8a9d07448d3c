/*
 * Builds a fresh pair of ScaleAnimations on each call and installs them on the flipper just before
 * switching children. Each call therefore replaces the flipper's previous in and out animations.
 */
package com.obvono.common.util;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ViewFlipper;

/**
 * The card flip of a two-sided ViewFlipper: the shown side folds away along the direction's axis,
 * then the other side unfolds.
 */
public final class AnimationFactory {
    private AnimationFactory() {
    }

    public enum FlipDirection {
        LEFT_RIGHT,
        RIGHT_LEFT,
        BOTTOM_TOP,
        TOP_BOTTOM
    }

    /** Turns the flipper to its other child in duration milliseconds. */
    public static void flipTransition(ViewFlipper flipper, FlipDirection direction, long duration) {
        // Only the axis matters: LEFT_RIGHT and RIGHT_LEFT produce the same animation, as do the
        // two vertical directions.
        boolean horizontal = direction == FlipDirection.LEFT_RIGHT || direction == FlipDirection.RIGHT_LEFT;
        // Each half gets duration / 2, so 600 ms gives two 300 ms halves; an odd 601 loses one
        // millisecond to integer division.
        long half = duration / 2;
        Animation out = horizontal
                ? new ScaleAnimation(1f, 0f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                : new ScaleAnimation(1f, 1f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        out.setDuration(half);
        Animation in = horizontal
                ? new ScaleAnimation(0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                : new ScaleAnimation(1f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        in.setDuration(half);
        // The offset holds the incoming side back until the outgoing side has folded to nothing.
        in.setStartOffset(half);
        flipper.setOutAnimation(out);
        flipper.setInAnimation(in);
        // With two children this toggles between them; from index 0 it always moves forward.
        if (flipper.getDisplayedChild() == 0) {
            flipper.showNext();
        } else {
            flipper.showPrevious();
        }
    }
}
