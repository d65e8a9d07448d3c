/*
 * Maps an input between 0 and 1 onto evenly spaced samples, blending linearly between the two
 * samples around the input. Inputs at or beyond either end return exactly 0 or 1.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * Interpolates linearly between evenly spaced sample values.
 */
public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0F / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0F) {
            return 1.0F;
        } else if (input <= 0.0F) {
            return 0.0F;
        }

        // Take samples {0, 0.2, 1} with input 0.75: index is 1, the segment starts at 0.5, the
        // remainder is 0.5, and the result is 0.2 + 0.5 × 0.8 = 0.6. The min keeps index + 1
        // inside the array, which needs at least two samples.
        int index = Math.min((int) ((values.length - 1) * input), values.length - 2);
        float startValue = values[index];
        float endValue = values[index + 1];
        float segmentProgress = (float) index * step;
        float tRemainder = (input - segmentProgress) / step;
        float interpolatedValue = startValue + tRemainder * (endValue - startValue);

        return interpolatedValue;
    }
}
