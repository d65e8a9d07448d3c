/*
 * A holder with no behaviour whose two public fields start null until assigned.
 */
package unnamed;

import android.graphics.Matrix;

/**
 * An SVG path element: its recorded path and its own transform (null when it has none).
 */
public class SvgPathObject extends SvgObject {
    public PathData definition;
    public Matrix transform;
}
