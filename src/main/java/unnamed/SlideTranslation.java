/*
 * Computes a horizontal translation that sits one parent width away from the view's current
 * translationX. The direction codes are 0 left, 2 right, 1 start and any other value end.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class SlideTranslation extends SlideCalculator {
    public final int direction;

    public SlideTranslation(int direction) {
        this.direction = direction;
    }

    @Override
    public final float translate(View view, ViewGroup parent) {
        // Start and end depend on the parent's layout direction. For example, with width 300 and
        // translationX 0, start gives -300 in left-to-right and 300 in right-to-left. End gives
        // the opposite sign.
        switch (this.direction) {
            case 1: { // Start
                if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    return view.getTranslationX() + parent.getWidth();
                } else {
                    return view.getTranslationX() - parent.getWidth();
                }
            }
            case 2: // Right
                return view.getTranslationX() + parent.getWidth();
            case 0: // Left
                return view.getTranslationX() - parent.getWidth();
            default: { // End
                if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    return view.getTranslationX() - parent.getWidth();
                } else {
                    return view.getTranslationX() + parent.getWidth();
                }
            }
        }
    }
}
