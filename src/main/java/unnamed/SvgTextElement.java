/*
 * Walks SVG text with a running x position and a fixed y, in one of two modes set by the
 * constructor used. The Path constructor (mode 0) appends each text chunk's glyph outlines to the
 * given Path. The other constructor (mode 1) unions into its own RectF the bounds of each chunk
 * and of any referenced textPath. In both modes, processText advances x by each chunk's measured
 * width, so consecutive chunks sit side by side.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

/**
 * Processes SVG text either into a path (mode 0) or into its bounds (mode 1).
 */
public final class SvgTextElement extends TextNode {
    public final int mode;

    public final SvgRenderer svg;
    public final Object target;

    public float x;
    public final float y;

    @Override
    public final boolean accept(SvgNode svgNode) {
        int mode = this.mode;
        boolean accepted = false;
        Object target = this.target;
        switch(mode) {
            case 0:
                // In mode 0 a textPath is rejected and only a warning is logged.
                if (svgNode instanceof SvgTextPath) {
                    Log.w("SVGAndroidRenderer", String.format("Using <textPath> elements in a clip path is not supported."));
                } else {
                    accepted = true;
                }
                break;
            default:
                if (svgNode instanceof SvgTextPath) {
                    SvgTextPath textPath = (SvgTextPath)svgNode;
                    // The href is looked up in the node's document. When found, the object is cast
                    // to SvgPathObject, and its path, transformed if it carries a matrix, adds its
                    // bounds. A textPath returns false in this mode as well.
                    SvgObject reference = svgNode.document.lookup(textPath.href);
                    if (reference == null) {
                        SvgRenderer.warn("TextPath path reference '%s' not found", textPath.href);
                    } else {
                        SvgPathObject pathObject = (SvgPathObject)reference;
                        Path path = (new PathConverter(pathObject.definition)).path;
                        Matrix transform = pathObject.transform;
                        if (transform != null) {
                            path.transform(transform);
                        }

                        RectF tempRect = new RectF();
                        path.computeBounds(tempRect, true);
                        ((RectF)target).union(tempRect);
                    }
                } else {
                    accepted = true;
                }
        }

        return accepted;
    }

    @Override
    public final void processText(String text) {
        int mode = this.mode;
        SvgRenderer svg = this.svg;
        Object target = this.target;
        float currentX;
        switch(mode) {
            case 0:
                // When the renderer reports it cannot render, no outline is added, but x still
                // advances.
                if (svg.isRenderable()) {
                    Path path = new Path();
                    svg.context.paint.getTextPath(text, 0, text.length(), this.x, this.y, path);
                    ((Path)target).addPath(path);
                }

                currentX = this.x;
                this.x = svg.context.paint.measureText(text) + currentX;
                break;
            default:
                if (svg.isRenderable()) {
                    Rect rect = new Rect();
                    svg.context.paint.getTextBounds(text, 0, text.length(), rect);
                    RectF bounds = new RectF(rect);
                    // Text bounds are measured relative to an origin on the baseline, so
                    // offsetting by (x, y) places them. For example, bounds (0, -12, 30, 3) at x
                    // 10, y 20 become (10, 8, 40, 23).
                    bounds.offset(this.x, this.y);
                    ((RectF)target).union(bounds);
                }

                currentX = this.x;
                this.x = svg.context.paint.measureText(text) + currentX;
        }
    }

    public SvgTextElement(float x, float y, Path path, SvgRenderer svg) {
        super(svg);
        this.mode = 0;
        this.svg = svg;
        this.x = x;
        this.y = y;
        this.target = path;
    }

    public SvgTextElement(SvgRenderer svg, float x, float y) {
        super(svg);
        this.mode = 1;
        this.svg = svg;
        this.target = new RectF();
        this.x = x;
        this.y = y;
    }
}
