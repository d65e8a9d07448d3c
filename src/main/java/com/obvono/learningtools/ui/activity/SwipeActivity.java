/*
 * Feeds every touch on the screen to a GestureDetector before the views see it. A fling counts as
 * a page swipe only when it is long and mostly horizontal, and its direction picks one of the two
 * abstract hooks.
 */
package com.obvono.learningtools.ui.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A screen paged by horizontal swipes: a swipe to the left calls onFling (forward), a swipe to the
 * right calls onScroll (back).
 */
public abstract class SwipeActivity extends VTActivity {
    /**
     * Minimum horizontal travel, in the pixels MotionEvent.getX reports.
     */
    private static final int MIN_DISTANCE = 120;
    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The detector can deliver a fling without its down event, and then there is no
                // start to measure from.
                if (e1 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                // Example: dx -150 with dy 40 passes and goes forward; dx 100 fails the distance
                // test; dx 130 with dy 200 is mostly vertical and is ignored.
                if (Math.abs(dx) < MIN_DISTANCE || Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                if (dx < 0) {
                    SwipeActivity.this.onFling(e1, e2);
                } else {
                    SwipeActivity.this.onScroll(e1, e2);
                }
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector reports an event as handled only for a swipe accepted above, and that event
        // is then kept from the views; the detector is null before onCreate.
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /** A swipe to the left: forward. */
    public abstract void onFling(MotionEvent start, MotionEvent end);

    /** A swipe to the right: back. */
    public abstract void onScroll(MotionEvent start, MotionEvent end);
}
