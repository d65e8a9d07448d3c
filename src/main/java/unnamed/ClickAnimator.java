/*
 * Runs the same animation callbacks in two modes fixed by the constructor, and each mode uses
 * `started` and `counter` differently. For a group, the first start is forwarded once to the
 * group's listener. Each end then bumps `counter` until it equals the number of animators, when
 * the end is forwarded and the group is marked not running. For kind 1, start calls
 * `setVisibility(0)` on the target's field, and end applies the stored visibility unless
 * `onAnimationBegin` has already set `started`.
 */
package unnamed;

import android.view.View;

// Kind 0 tracks completion of an animator group; kind 1 drives a toolbar's visibility.
public final class ClickAnimator extends AnimationListenerBase {
    public final int kind;
    public final Object target;
    /**
     * In kind 0 this keeps the start from being forwarded twice; in kind 1 it stops the end
     * callback from changing visibility.
     */
    public boolean started = false;
    /**
     * In kind 0 this counts finished animators; in kind 1 it holds the visibility passed to the
     * constructor.
     */
    public int counter;

    @Override
    public final void onAnimationBegin(View view) {
        switch (this.kind) {
            case 1:
                this.started = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart() {
        switch (this.kind) {
            case 0:
                if (!this.started) {
                    this.started = true;
                    AnimationListener n = ((AnimatorGroup)this.target).listener;
                    if (n != null) {
                        n.onAnimationStart();
                    }
                }
                return;
            default:
                ((androidx.appcompat.widget.l)this.target).a.setVisibility(0);
                return;
        }
    }

    @Override
    public final void onAnimationEnd() {
        switch (this.kind) {
            case 0:
                ++this.counter;
                AnimatorGroup group = (AnimatorGroup)this.target;
                // With 3 animators, the third end fires the listener and resets `counter` and
                // `started`, so the group can run again.
                if (this.counter == group.animators.size()) {
                    AnimationListener n = group.listener;
                    if (n != null) {
                        n.onAnimationEnd();
                    }
                    this.counter = 0;
                    this.started = false;
                    group.running = false;
                }

                return;
            default:
                if (!this.started) {
                    ((androidx.appcompat.widget.l) this.target).a.setVisibility(this.counter);
                }
                return;
        }
    }

    public ClickAnimator(AnimatorGroup senderAction) {
        super();
        this.kind = 0;
        this.target = senderAction;
        this.counter = 0;
    }

    public ClickAnimator(androidx.appcompat.widget.l activateInterface, int visibility) {
        super();
        this.kind = 1;
        this.target = activateInterface;
        this.counter = visibility;
    }
}
