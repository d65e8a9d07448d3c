/*
 * Drag-helper callback that lets a bottom sheet view move only vertically, then picks a resting
 * state and top offset when the finger lifts. The horizontal position is pinned to the view's
 * current left. The vertical position is clamped between two bounds read from the behavior. On
 * release, the velocity and current top choose a target state and offset. The view then either
 * settles there through a runnable posted on animation, or the state is set at once. A view is
 * captured only if it is the one the behavior's reference holds and the behavior's state checks
 * allow it.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public final class BottomSheetDragCallback extends TestCase {
    public final BottomSheetBehavior sheetBehavior;

    public BottomSheetDragCallback(BottomSheetBehavior behavior) {
        this.sheetBehavior = behavior;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        return view.getLeft();
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        BottomSheetBehavior behavior = this.sheetBehavior;
        // The upper bound is behavior.q when behavior.j is set, else behavior.i.
        // getViewVerticalDragRange makes the same choice, so the drag range matches the clamp.
        return ViewFinder.clamp(top, behavior.t(), behavior.j ? behavior.q : behavior.i);
    }

    @Override
    public final int getViewVerticalDragRange() {
        BottomSheetBehavior behavior = this.sheetBehavior;
        return behavior.j ? behavior.q : behavior.i;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // Only state 1 is forwarded to the behavior; every other drag state is ignored here.
        if (state == 1) {
            this.sheetBehavior.v(1);
        }
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top) {
        this.sheetBehavior.r.get();
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        int targetState;
        int targetTop;
        BottomSheetBehavior behavior = this.sheetBehavior;

        // Negative yvel is an upward fling. When behavior.a is false and h is 300, a top of 500
        // targets 300 with state 6, while a top of 200 targets 0 with state 3.
        if (yvel < 0.0f) {
            if (behavior.a) {
                targetState = 3;
                targetTop = behavior.g;
            } else {
                int top = releasedChild.getTop();
                int half = behavior.h;
                if (top > half) {
                    targetState = 6;
                    targetTop = half;
                } else {
                    targetState = 3;
                    targetTop = 0;
                }
            }
        } else if (behavior.j && behavior.w(releasedChild, yvel) &&
                   (releasedChild.getTop() > behavior.i || Math.abs(xvel) < Math.abs(yvel))) {
            targetState = 5;
            targetTop = behavior.q;
        } else if (yvel != 0.0f && !(Math.abs(xvel) > Math.abs(yvel))) {
            targetTop = behavior.i;
            targetState = 4;
        } else {
            // Zero or mostly horizontal velocity snaps to the nearest candidate top. With
            // behavior.a false, h 300 and i 800: a top of 100 is 100 from 0 and 700 from i, so it
            // targets 0 with state 3. A top of 500 is 200 from h and 300 from i, so it targets h
            // with state 6.
            int top = releasedChild.getTop();
            if (behavior.a) {
                if (Math.abs(top - behavior.g) < Math.abs(top - behavior.i)) {
                    targetTop = behavior.g;
                    targetState = 3;
                } else {
                    targetTop = behavior.i;
                    targetState = 4;
                }
            } else {
                int half = behavior.h;
                if (top < half) {
                    if (top < Math.abs(top - behavior.i)) {
                        targetState = 3;
                        targetTop = 0;
                    } else {
                        targetTop = behavior.h;
                        targetState = 6;
                    }
                } else if (Math.abs(top - half) < Math.abs(top - behavior.i)) {
                    targetTop = behavior.h;
                    targetState = 6;
                } else {
                    targetTop = behavior.i;
                    targetState = 4;
                }
            }
        }

        // When behavior.m.t returns true, state 2 is set and a SettleRunnable carrying targetState
        // is posted for the next animation frame. When it returns false, targetState is applied
        // directly.
        if (behavior.m.t(releasedChild.getLeft(), targetTop)) {
            behavior.v(2);
            SettleRunnable settle = new SettleRunnable(behavior, releasedChild, targetState, 6);
            WeakHashMap tags = ViewAccessibilityHelper.viewMap;
            releasedChild.postOnAnimation(settle);
        } else {
            behavior.v(targetState);
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        BottomSheetBehavior behavior = this.sheetBehavior;
        // Capture is refused while the state is 1 or behavior.w is set. It is also refused in
        // state 3 for the tracked pointer when the scrolling child can still scroll upward, which
        // leaves that gesture to the child.
        int state = behavior.l;
        if (state == 1) {
            return false;
        }
        if (behavior.w) {
            return false;
        }
        if (state == 3 && behavior.u == pointerId) {
            View scrollingChild = (View) behavior.s.get();
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                return false;
            }
        }
        Reference viewRef = behavior.r;
        // A null reference, or a reference to a different view, also refuses capture.
        return viewRef != null && viewRef.get() == child;
    }
}
