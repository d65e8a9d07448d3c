/*
 * Adapts an Animatable to AnimationControl so that start3 and stop2 forward to it. A kind of 0
 * calls the Animatable interface directly. Any other kind casts to Glide's GifDrawable first, and
 * that cast throws ClassCastException if the wrapped object is not one.
 */
package unnamed;

import android.graphics.drawable.Animatable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class AnimatableWrapper extends AnimationControl {
    public final int kind;
    public final Animatable animatable;

    @Override
    public final void start3() {
        int kind = this.kind;
        Animatable animatable = this.animatable;
        // Every kind except 0 takes the default branch, so 1, 2 and -1 all go the GifDrawable
        // route.
        switch (kind) {
            case 0:
                animatable.start();
                return;
            default:
                ((GifDrawable) animatable).start();
                return;
        }
    }

    @Override
    public final void stop2() {
        int kind = this.kind;
        Animatable animatable = this.animatable;
        switch (kind) {
            case 0:
                animatable.stop();
                return;
            default:
                ((GifDrawable) animatable).stop();
                return;
        }
    }

    public AnimatableWrapper(Animatable animatable, int kind) {
        this.animatable = animatable;
        this.kind = kind;
    }
}
