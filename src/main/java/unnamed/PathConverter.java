/*
 * Builds an Android Path from a recorded path's segments, replayed in the constructor, so path is
 * complete once construction returns. Every segment updates the current point, and moveTo also
 * saves the subpath start that close returns to. arcTo needs that point because an SVG arc gives
 * only its end. Arcs are converted to centre form and drawn by moving the path into the ellipse's
 * own frame.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Replays a recorded SVG path into an Android {@link Path}; an elliptical arc becomes the matching
 * arc of its (rotated) ellipse.
 */
public final class PathConverter implements PathConsumer {
    public final Path path = new Path();
    private float lastX;
    private float lastY;
    private float startX;
    private float startY;

    public PathConverter(PathData definition) {
        // Field initializers run before this body, so path already exists when the replay calls
        // back into this object.
        definition.replayTo(this);
    }

    @Override
    public final void moveTo(float x, float y) {
        path.moveTo(x, y);
        lastX = startX = x;
        lastY = startY = y;
    }

    @Override
    public final void lineTo(float x, float y) {
        path.lineTo(x, y);
        lastX = x;
        lastY = y;
    }

    @Override
    public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.cubicTo(x1, y1, x2, y2, x3, y3);
        lastX = x3;
        lastY = y3;
    }

    @Override
    public final void quadTo(float x1, float y1, float x2, float y2) {
        path.quadTo(x1, y1, x2, y2);
        lastX = x2;
        lastY = y2;
    }

    @Override
    public final void arcTo(float rx, float ry, float xAxisRotation, boolean largeArc, boolean sweep, float x, float y) {
        float x0 = lastX;
        float y0 = lastY;
        lastX = x;
        lastY = y;
        // The current point is updated before either early return, so the next segment starts at
        // the arc's end. An arc whose end equals its start draws nothing.
        if (x0 == x && y0 == y) {
            return;
        }
        // A zero radius degenerates to a straight line to the end point.
        if (rx == 0 || ry == 0) {
            path.lineTo(x, y);
            return;
        }
        // The endpoint-to-centre conversion of the SVG specification (appendix F.6.5).
        double rxd = Math.abs(rx);
        double ryd = Math.abs(ry);
        double phi = Math.toRadians(xAxisRotation % 360.0);
        double cos = Math.cos(phi);
        double sin = Math.sin(phi);
        double dx = (x0 - x) / 2.0;
        double dy = (y0 - y) / 2.0;
        // Half the chord, rotated by -phi into the ellipse's axes, gives (x1, y1).
        double x1 = cos * dx + sin * dy;
        double y1 = -sin * dx + cos * dy;
        double scale = (x1 * x1) / (rxd * rxd) + (y1 * y1) / (ryd * ryd);
        // Radii too small to reach the end point are scaled up evenly. For example, rx = ry = 1
        // with points 4 apart horizontally gives x1 = 2 and scale = 4, so both radii become 2.
        if (scale > 1) {
            rxd *= Math.sqrt(scale);
            ryd *= Math.sqrt(scale);
        }
        double rxs = rxd * rxd;
        double rys = ryd * ryd;
        double square = (rxs * rys - rxs * y1 * y1 - rys * x1 * x1) / (rxs * y1 * y1 + rys * x1 * x1);
        // The sign puts the centre on one side of the chord or the other. max(0, ...) keeps
        // rounding after scaling from taking the root of a slightly negative number.
        double coef = (largeArc == sweep ? -1 : 1) * Math.sqrt(Math.max(0, square));
        double cx1 = coef * rxd * y1 / ryd;
        double cy1 = -coef * ryd * x1 / rxd;
        double cx = cos * cx1 - sin * cy1 + (x0 + x) / 2.0;
        double cy = sin * cx1 + cos * cy1 + (y0 + y) / 2.0;
        double ux = (x1 - cx1) / rxd;
        double uy = (y1 - cy1) / ryd;
        double vx = (-x1 - cx1) / rxd;
        double vy = (-y1 - cy1) / ryd;
        // Angles are measured on the unit circle: start runs from the x axis to u, and extent from
        // u to v. atan2 of the cross and dot products gives a signed angle in (-180, 180].
        double start = Math.toDegrees(Math.atan2(uy, ux));
        double extent = Math.toDegrees(Math.atan2(ux * vy - uy * vx, ux * vx + uy * vy));
        // The sign of the extent must follow the sweep flag. For example, with sweep false an
        // extent of 90 becomes -270.
        if (!sweep && extent > 0) {
            extent -= 360;
        } else if (sweep && extent < 0) {
            extent += 360;
        }
        // Path.arcTo draws only axis-aligned ovals. The path is therefore moved into the ellipse's
        // frame, with its centre at the origin and its axes aligned, the arc is added there, and
        // the path is moved back.
        Matrix matrix = new Matrix();
        matrix.postRotate(xAxisRotation % 360f);
        matrix.postTranslate((float) cx, (float) cy);
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        path.transform(inverse);
        path.arcTo(new RectF((float) -rxd, (float) -ryd, (float) rxd, (float) ryd), (float) start, (float) extent, false);
        path.transform(matrix);
        // Ends exactly at (x, y), whatever rounding the arc and transforms have left.
        path.lineTo(x, y);
    }

    @Override
    public final void close() {
        path.close();
        // Returning to the subpath start means a following arc starts from there.
        lastX = startX;
        lastY = startY;
    }
}
