// SupportTransitionImpl's epicenter: kind 0 a view's bounds, kind 1 a given rect (none when null or empty).
package unnamed;

import android.graphics.Rect;

import androidx.transition.Transition;

/**
 * All three arguments of the filter come from the constructor; kind decides whether an empty rect
 * is passed through.
 */
public final class RectEpicenterCallback extends Transition.EpicenterCallback {
    public final Rect rect;
    public final int kind;

    public RectEpicenterCallback(Rect rect, int kind) {
        this.rect = rect;
        this.kind = kind;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        // Only a non-zero kind filters: kind 0 hands back its rect even when it is empty, e.g.
        // Rect(0, 0, 0, 0), whereas kind 1 answers null for it.
        if (kind != 0 && (rect == null || rect.isEmpty())) {
            return null;
        }
        return rect;
    }
}
