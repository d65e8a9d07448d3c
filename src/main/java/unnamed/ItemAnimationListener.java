/*
 * Listens to an item view animation and, once it ends, resets the view and reports the finished
 * holder to the b60 adapter. The kind flag picks which holder in the z50 change info the callbacks
 * use. On end it clears the animator's listener, restores alpha 1 and zero translation, calls
 * adapter.c on the holder, removes that holder from adapter.r and then calls adapter.i().
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import androidx.recyclerview.widget.m;

public final class ItemAnimationListener extends AnimatorListenerAdapter {

    public final ViewPropertyAnimator animator;
    public final View view;
    public final z50 changeInfo;
    public final b60 adapter;
    /**
     * 0 selects changeInfo.a; every other value selects changeInfo.b.
     */
    public final int kind;

    public ItemAnimationListener(b60 adapter, z50 changeInfo, ViewPropertyAnimator animator,
            View view, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.changeInfo = changeInfo;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Both branches only read the holder and call getClass() on the adapter, so no state
        // changes at start.
        switch (kind) {
            case 0: {
                final m newHolder = changeInfo.a;
                adapter.getClass();
                break;
            }
            default: {
                final m newHolder = changeInfo.b;
                adapter.getClass();
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {
                // Clearing the listener first means later animations run through this same
                // ViewPropertyAnimator do not fire this callback again.
                animator.setListener(null);
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setTranslationY(0);
                adapter.c(changeInfo.a);
                adapter.r.remove(changeInfo.a);
                adapter.i();
                break;
            }
            default: {
                animator.setListener(null);
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setTranslationY(0);
                adapter.c(changeInfo.b);
                adapter.r.remove(changeInfo.b);
                adapter.i();
            }
        }
    }
}
