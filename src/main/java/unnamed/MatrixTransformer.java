/*
 * Callback contract that applies some change to a given Android Matrix.
 */
package unnamed;

import android.graphics.Matrix;

public interface MatrixTransformer {
  void transform(Matrix matrix);
}
