/*
 * Wraps a shared SvgRenderContext: isRenderable reports its visible flag, and warn formats a
 * message with String.format and logs it at warning level under the tag SVGAndroidRenderer.
 */
package unnamed;

import android.util.Log;

/**
 * Renders an SVG document in its current state (SvgTextElement reads the paint and whether the
 * element is rendered, and warns through it).
 */
public class SvgRenderer {
    public final SvgRenderContext context;

    public SvgRenderer(SvgRenderContext context) {
        this.context = context;
    }

    public final boolean isRenderable() {
        return context.visible;
    }

    public static void warn(String format, Object... args) {
        Log.w("SVGAndroidRenderer", String.format(format, args));
    }
}
