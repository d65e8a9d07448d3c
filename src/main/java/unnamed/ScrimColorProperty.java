/*
 * Android Property that reads and writes a CircularRevealWidget's scrim color as an Integer under
 * the name circularRevealScrimColor, so property animators can drive it. instance is a shared
 * singleton.
 */
package unnamed;

import android.util.Property;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class ScrimColorProperty extends Property {
    public static final ScrimColorProperty instance = new ScrimColorProperty();

    public ScrimColorProperty() {
        super(Integer.class, "circularRevealScrimColor");
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((CircularRevealWidget) obj).getCircularRevealScrimColor());
    }

    /**
     * Unboxing makes a null value throw NullPointerException, and a target that is not a
     * CircularRevealWidget fails the cast.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((CircularRevealWidget) obj).setCircularRevealScrimColor(((Integer) obj2).intValue());
    }
}
