/*
 * Paint is fixed at construction, while visible starts true and can change, so elements render
 * until a renderer clears the flag.
 */
package unnamed;

import android.graphics.Paint;

/**
 * The state an SVG renderer draws with: the paint text is measured and outlined with, and whether
 * the current element is visible.
 */
public final class SvgRenderContext {
    public final Paint paint;
    public boolean visible = true;

    public SvgRenderContext(Paint paint) {
        this.paint = paint;
    }
}
