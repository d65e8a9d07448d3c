/*
 * Constant state that lets Android create fresh AnimatedDrawable instances around this shared
 * state; both newDrawable overloads ignore resources.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableConstantState extends Drawable.ConstantState {
    public final FrameLoader source;

    public DrawableConstantState(FrameLoader source) {
        this.source = source;
    }

    @Override
    public final int getChangingConfigurations() {
        // Zero tells Android that no configuration change requires recreating the drawable.
        return 0;
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        return new AnimatedDrawable(this);
    }

    @Override
    public final Drawable newDrawable() {
        return new AnimatedDrawable(this);
    }
}
