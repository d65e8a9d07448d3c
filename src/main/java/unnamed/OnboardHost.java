/*
 * Contract that gives the host's content size as a Point.
 */
package unnamed;

import android.graphics.Point;

/**
 * The onboarding screen as its views see it: the size of its content, at which the views decode
 * their background image (0 x 0 until the content is laid out).
 */
public interface OnboardHost {
    Point getContentSize();
}
