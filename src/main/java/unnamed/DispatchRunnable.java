/*
 * Starts one batch of queued RecyclerView item animations for a ListItemAnimator, with the batch
 * kind fixed by the type code. For each entry it records the holder in the owner's matching
 * running-animation list. It then starts a ViewPropertyAnimator with the owner's duration for that
 * kind and a listener that receives the holder and the animator. Afterwards the batch list is
 * emptied and removed from the owner's list of pending batches.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {
  // 0: pending moves, 1: pending changes, otherwise pending additions
  public final int type;
  public final ListItemAnimator owner;
  public final ArrayList pending;

  @Override
  public final void run() {
    switch (this.type) {
      case 0:
        for (PendingMove move : (ArrayList<PendingMove>) this.pending) {
          RecyclerView.ViewHolder holder = move.holder;
          this.owner.getClass();
          View view = holder.itemView;
          // Deltas are target minus start, so fromX 10 and toX 40 give deltaX 30. Only an axis
          // with a non-zero delta gets a translation-to-0 target, and both deltas go to the
          // listener.
          int deltaX = move.toX - move.fromX;
          int deltaY = move.toY - move.fromY;
          if (deltaX != 0) {
            view.animate().translationX(0.0F);
          }
          if (deltaY != 0) {
            view.animate().translationY(0.0F);
          }
          ViewPropertyAnimator animation = view.animate();
          // The holder is registered before start, so it is already listed as running when the
          // animation begins.
          this.owner.moveAnimations.add(holder);
          animation.setDuration(this.owner.moveDuration).setListener(new MoveAnimationListener(this.owner, holder, deltaX, view, deltaY, animation)).start();
        }
        this.pending.clear();
        this.owner.movesList.remove(this.pending);
        return;
      case 1:
        for (PendingChange change : (ArrayList<PendingChange>) this.pending) {
          this.owner.getClass();
          RecyclerView.ViewHolder oldHolder = change.oldHolder;
          View oldView;
          // Either holder of a change may be null. A missing side is simply not animated.
          if (oldHolder == null) {
            oldView = null;
          } else {
            oldView = oldHolder.itemView;
          }
          RecyclerView.ViewHolder newHolder = change.newHolder;
          View newView;
          if (newHolder != null) {
            newView = newHolder.itemView;
          } else {
            newView = null;
          }
          ArrayList changeAnimations = this.owner.changeAnimations;
          long duration = this.owner.changeDuration;
          if (oldView != null) {
            ViewPropertyAnimator oldAnimation = oldView.animate().setDuration(duration);
            changeAnimations.add(change.oldHolder);
            // The old view slides by the change's delta and fades to 0, while the new view returns
            // to zero translation and fades to 1. The listener's last argument, 0 or 1, tells
            // which side it is.
            oldAnimation.translationX(change.toX - change.fromX);
            oldAnimation.translationY(change.toY - change.fromY);
            oldAnimation.alpha(0.0F).setListener(new ChangeAnimationListener(this.owner, change, oldAnimation, oldView, 0)).start();
          }
          if (newView != null) {
            ViewPropertyAnimator newAnimation = newView.animate();
            changeAnimations.add(change.newHolder);
            newAnimation.translationX(0.0F).translationY(0.0F).setDuration(duration).alpha(1.0F).setListener(new ChangeAnimationListener(this.owner, change, newAnimation, newView, 1)).start();
          }
        }
        this.pending.clear();
        this.owner.changesList.remove(this.pending);
        return;
      default:
        // Additions only fade in to alpha 1, with no translation.
        for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) this.pending) {
          this.owner.getClass();
          View view = holder.itemView;
          ViewPropertyAnimator animation = view.animate();
          this.owner.addAnimations.add(holder);
          animation.alpha(1.0F).setDuration(this.owner.addDuration).setListener(new AddAnimationListener(this.owner, holder, view, animation)).start();
        }
        this.pending.clear();
        this.owner.additionsList.remove(this.pending);
        return;
    }
  }

  public DispatchRunnable(ListItemAnimator owner, ArrayList pending, int type)
  {
    this.type = type;
    this.owner = owner;
    this.pending = pending;
  }
}
