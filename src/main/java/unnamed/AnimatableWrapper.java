package unnamed;

import android.graphics.drawable.Animatable;

public final class AnimatableWrapper extends ProblemTitleUtil {
    public final int kind;
    public final Animatable animatable;

    @Override
    public final void start3() {
        int kind = this.kind;
        Animatable animatable = this.animatable;
        switch (kind) {
            case 0:
                animatable.start();
                return;
            default:
                ((AnimatedDrawable) animatable).start();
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
                ((AnimatedDrawable) animatable).stop();
                return;
        }
    }

    public AnimatableWrapper(Animatable animatable, int kind) {
        super(0);
        this.animatable = animatable;
        this.kind = kind;
    }
}
