/*
 * Subclasses compute one float from the view and its parent ViewGroup; the base class holds no
 * state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * How a slide transition moves a view out of its scene root: translate() gives the view's translation once
 * it is gone (see {@link SlideTranslation}, one per edge).
 */
public abstract class SlideCalculator {
    public abstract float translate(View view, ViewGroup parent);
}
