/*
 * Two host callbacks: one paints into a supplied Canvas, and one reports opacity as a boolean.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * The view a CircularRevealHelper draws for: it draws its own content and says whether that is opaque.
 */
public interface RevealHost {
    void drawContent(Canvas canvas);

    boolean isContentOpaque();
}
