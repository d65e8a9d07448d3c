/*
 * Animation evaluator over Matrix endpoints; start and end values are cast to Matrix, so other
 * types throw ClassCastException.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

@SuppressWarnings("RedundantIfStatement")
public final class MatrixEvaluator implements TypeEvaluator {

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        final Matrix start = (Matrix) startValue;
        final Matrix end = (Matrix) endValue;
        return null;
    }

}
