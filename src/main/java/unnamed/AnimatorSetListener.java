/*
 * Three callbacks, each given a view; the set's proxy passes null instead of a view.
 */
package unnamed;

import android.view.View;

/**
 * Hears a view animation start, end or be cancelled (see {@link ViewAnimatorSet}, {@link ViewAnimationHandle}).
 */
public interface AnimatorSetListener {
    void onAnimationStart(View view);

    void onAnimationEnd(View view);

    void onAnimationCancel(View view);
}
