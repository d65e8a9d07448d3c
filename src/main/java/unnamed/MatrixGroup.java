/*
 * SVG node named "group" that keeps a reference to the last Matrix passed to `transform`.
 */
package unnamed;

import android.graphics.Matrix;

public class MatrixGroup extends SvgNode implements MatrixTransformer {
    public Matrix matrix;

    @Override
    public final void transform(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public String getTypeName() {
        return "group";
    }
}
