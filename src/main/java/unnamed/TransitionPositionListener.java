/*
 * Keeps a moving view's position right across pause, resume and cancel of a translation animation.
 * The offsets turn the current translation back into an absolute position. On cancel, that
 * position is stored in the hierarchy view's transition_position tag, and the next listener built
 * on the same view picks it up and clears it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.obvono.learningtools.gmat.R;

public final class TransitionPositionListener
        extends AnimatorListenerAdapter
{
    public final View view;
    public final View tagView;
    public final int offsetX;
    public final int offsetY;
    public final float endTranslationX;
    public final float endTranslationY;
    public float pausedTranslationX;
    public float pausedTranslationY;
    public int[] position;

    public TransitionPositionListener(final View movingView,
          final View viewInHierarchy, final int startX, final int startY,
          final float endX, final float endY)
    {
        view = movingView;
        tagView = viewInHierarchy;
        // The offset is the start coordinate minus the current translation, so offset plus
        // translation gives the position. For example, startX 100 with translationX 20 gives
        // offsetX 80, and a later translation of 35 maps to 115.
        offsetX = startX - Math.round(view.getTranslationX());
        offsetY = startY - Math.round(view.getTranslationY());
        endTranslationX = endX;
        endTranslationY = endY;

        // An array left by an earlier cancelled transition is reused, and the tag is cleared so
        // that array is consumed only once.
        position = (int[]) tagView.getTag(R.id.transition_position);

        if (position != null) tagView.setTag(R.id.transition_position, null);
    }

    @Override
    public void onAnimationPause(Animator animator) {
        // The current translation is saved, then the view jumps to the end values while paused;
        // resume restores the saved values.
        pausedTranslationX = view.getTranslationX();
        pausedTranslationY = view.getTranslationY();
        view.setTranslationX(endTranslationX);
        view.setTranslationY(endTranslationY);
    }

    @Override
    public void onAnimationResume(Animator animator) {
        view.setTranslationX(pausedTranslationX);
        view.setTranslationY(pausedTranslationY);
    }

    @Override
    public void onAnimationCancel(Animator animator)
    {
        // A fresh array is allocated only when no earlier one was taken from the tag.
        if(position == null)
            position = new int[2];

        // Rounds offset plus current translation to record where the view was when the animation
        // was cancelled.
        position[0] = Math.round(offsetX + view.getTranslationX());
        position[1] = Math.round(offsetY + view.getTranslationY());

        tagView.setTag(R.id.transition_position, position);
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        // The view is left at the end translation whether the animation finished or was cancelled.
        view.setTranslationX(endTranslationX);
        view.setTranslationY(endTranslationY);
    }
}
