package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

public final class SlideTranslation extends ProblemTitleUtil {
    public final int direction;

    public SlideTranslation(int direction) {
        super(0);
        this.direction = direction;
    }

    @Override
    public final float translate(View view, ViewGroup parent) {
        switch (this.direction) {
            case 1: { // Start
                WeakHashMap viewMap = ViewAccessibilityHelper.viewMap;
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
                WeakHashMap viewMap = ViewAccessibilityHelper.viewMap;
                if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    return view.getTranslationX() - parent.getWidth();
                } else {
                    return view.getTranslationX() + parent.getWidth();
                }
            }
        }
    }
}
