/*
 * Passes adapter update operations and position shifts on to one RecyclerView, which the
 * constructor stores and every method then reads or changes. findViewHolderAtPosition,
 * markItemRangeChanged, offsetPositionsForAdd and moveItemPositions share one pattern: a pass over
 * the holders taken from the children counted by recyclerView.e.h(), matching each holder's field
 * c against a position or range, and, in the last three, a second pass over the list
 * recyclerView.b.c. The methods that shift positions end by calling requestLayout() and setting
 * D0. The two animate methods hand a holder to the view's DefaultAnimator, either as a move or by
 * adding it to a pending list, and call Q() only when work was scheduled.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Applies adapter updates, position offsets and item animations to a RecyclerView.
 */
public final class RecyclerUpdater
{


    /**
     * Returns the first matching holder for which recyclerView.e.j(holder.a) is false, or null. A
     * match for which j is true is kept in found only until the check after the loop rejects it,
     * so position 4 with a single match where j is true gives null.
     */
    public final androidx.recyclerview.widget.m findViewHolderAtPosition(int position)
    {
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.e.h();
        androidx.recyclerview.widget.m found = null;
        for (int i = 0; i < childCount; i++)
        {
            androidx.recyclerview.widget.m holder = RecyclerView.H(recyclerView.e.g(i));
            if (holder != null && !holder.h() && holder.c == position)
            {
                // a visible holder wins; a hidden one is only remembered
                if (!recyclerView.e.j(holder.a))
                {
                    found = holder;
                    break;
                }
                found = holder;
            }
        }
        if (found == null)
        {
            return null;
        }
        // A holder kept after a break always has j false and is returned; one kept without a break
        // always has j true, so this check turns it into null.
        if (recyclerView.e.j(found.a))
        {
            return null;
        }
        return found;
    }

    public final RecyclerView recyclerView;

    public RecyclerUpdater(RecyclerView recyclerView)
    {
        this.recyclerView = recyclerView;
    }

    /**
     * Each of the four codes calls a different method on recyclerView.m with positionStart and
     * itemCount. Any other value, including a sum such as 3, does nothing.
     */
    public final void dispatchUpdate(UpdateOp updateOp)
    {
        switch (updateOp.cmd)
        {
            default:
                break;
            case 1:
                this.recyclerView.m.Q(updateOp.positionStart, updateOp.itemCount);
                break;
            case 2:
                this.recyclerView.m.T(updateOp.positionStart, updateOp.itemCount);
                break;
            case 4:
                this.recyclerView.m.U(updateOp.positionStart, updateOp.itemCount);
                break;
            case 8:
                this.recyclerView.m.S(updateOp.positionStart, updateOp.itemCount);
                break;
        }
    }

    public final int getChildCount()
    {
        return this.recyclerView.getChildCount();
    }

    public final void markItemRangeChanged(int positionStart, Object payload, int itemCount)
    {
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.e.h();
        // positionEnd is exclusive: positionStart 5 with itemCount 3 gives 8, so holders at 5, 6
        // and 7 match. If the sum overflows to a negative end, no holder with a non-negative c
        // matches.
        int positionEnd = itemCount + positionStart;
        for (int i = 0; i < childCount; i++)
        {
            View view = recyclerView.e.g(i);
            androidx.recyclerview.widget.m holder = RecyclerView.H(view);
            // Children for which n() is true are skipped here, while the pass over the cached list
            // below checks only for null.
            if (holder != null && !holder.n())
            {
                int position = holder.c;
                if (position >= positionStart && position < positionEnd)
                {
                    holder.b(2);
                    holder.a(payload);
                    ((RecyclerView.LayoutParams) view.getLayoutParams()).c = true;
                }
            }
        }
        androidx.recyclerview.widget.k recycler = recyclerView.b;
        ArrayList cachedViews = recycler.c;
        int index = cachedViews.size();
        // The walk runs from the end, so if recycler.e(index) shrinks the list, the entries not
        // yet visited keep their indices.
        while (--index >= 0)
        {
            androidx.recyclerview.widget.m holder = (androidx.recyclerview.widget.m) cachedViews.get(index);
            if (holder == null)
            {
                continue;
            }
            int position = holder.c;
            if (position >= positionStart && position < positionEnd)
            {
                holder.b(2);
                recycler.e(index);
            }
        }
        // E0 is set even when nothing matched, for example when itemCount is 0.
        recyclerView.E0 = true;
    }

    /**
     * Each holder whose c is at or past positionStart is passed itemCount through k. For an insert
     * at 3, holders at 3 and 7 are handed to k and one at 2 is not. Children for which n() is true
     * are skipped and get false, while cached holders get true.
     */
    public final void offsetPositionsForAdd(int positionStart, int itemCount)
    {
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.e.h();
        for (int i = 0; i < childCount; i++)
        {
            androidx.recyclerview.widget.m holder = RecyclerView.H(recyclerView.e.g(i));
            if (holder != null && !holder.n() && holder.c >= positionStart)
            {
                holder.k(itemCount, false);
                // A0.e is set only when at least one child matched, whereas D0 below is set on
                // every call.
                recyclerView.A0.e = true;
            }
        }
        ArrayList cachedViews = recyclerView.b.c;
        int size = cachedViews.size();
        for (int i = 0; i < size; i++)
        {
            androidx.recyclerview.widget.m holder = (androidx.recyclerview.widget.m) cachedViews.get(i);
            if (holder != null && holder.c >= positionStart)
            {
                holder.k(itemCount, true);
            }
        }
        recyclerView.requestLayout();
        recyclerView.D0 = true;
    }

    /**
     * For from 2 and to 5, the range is 2 to 5: the holder at 2 gets k(3) and those at 3, 4 and 5
     * get k(-1). For from 5 and to 2, the holder at 5 gets k(-3) and those at 2, 3 and 4 get k(1).
     */
    public final void moveItemPositions(int from, int to)
    {
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.e.h();
        // cachedOffset becomes 1 only in the from >= to branch, so it always equals
        // inBetweenOffset, and the cached pass repeats the child pass's range and offsets.
        int cachedOffset = -1;
        int start;
        int end;
        int inBetweenOffset;
        // When from equals to, the else branch applies: the range is that single position, its
        // holder gets k(0), and A0.e is still set.
        if (from < to)
        {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else
        {
            end = from;
            start = to;
            inBetweenOffset = 1;
        }
        for (int i = 0; i < childCount; i++)
        {
            androidx.recyclerview.widget.m holder = RecyclerView.H(recyclerView.e.g(i));
            // This pass checks only for null and not n(), unlike the pass in
            // offsetPositionsForAdd.
            if (holder != null)
            {
                int position = holder.c;
                if (position >= start && position <= end)
                {
                    // the moved item jumps to its target, the ones between shift by one
                    if (position == from)
                    {
                        holder.k(to - from, false);
                    } else
                    {
                        holder.k(inBetweenOffset, false);
                    }
                    recyclerView.A0.e = true;
                }
            }
        }
        androidx.recyclerview.widget.k recycler = recyclerView.b;
        recycler.getClass();
        int cachedStart;
        int cachedEnd;
        if (from < to)
        {
            cachedStart = from;
            cachedEnd = to;
        } else
        {
            cachedEnd = from;
            cachedStart = to;
            cachedOffset = 1;
        }
        ArrayList cachedViews = recycler.c;
        int size = cachedViews.size();
        for (int i = 0; i < size; i++)
        {
            androidx.recyclerview.widget.m holder = (androidx.recyclerview.widget.m) cachedViews.get(i);
            if (holder != null)
            {
                int position = holder.c;
                if (position >= cachedStart && position <= cachedEnd)
                {
                    if (position == from)
                    {
                        holder.k(to - from, false);
                    } else
                    {
                        holder.k(cachedOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.D0 = true;
    }

    /**
     * preInfo may be null here. When it is set, postInfo must be non-null too, since both are read
     * together.
     */
    public final void animateDisappearance(androidx.recyclerview.widget.m holder, HolderBounds preInfo, HolderBounds postInfo)
    {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.getClass();
        holder.m(false);
        // The animator in J must be a DefaultAnimator, or this cast throws ClassCastException.
        DefaultAnimator animator = (DefaultAnimator) recyclerView.J;
        boolean scheduled;
        // A move is used only when preInfo exists and its left or top differs. A null preInfo or
        // an unchanged spot resets the holder, sets its alpha to 0 and adds it to
        // pendingAdditions.
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top))
        {
            scheduled = animator.animateMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        } else
        {
            animator.resetAnimation(holder);
            holder.a.setAlpha(0.0F);
            animator.pendingAdditions.add(holder);
            scheduled = true;
        }
        // Q() runs only when animateMove returned true or the holder was added to a pending list.
        if (scheduled)
        {
            recyclerView.Q();
        }
    }

    /**
     * preInfo must not be null here, while a null postInfo makes the view's current left and top
     * the end point.
     */
    public final void animatePersistence(androidx.recyclerview.widget.m holder, HolderBounds preInfo, HolderBounds postInfo)
    {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.b.j(holder);
        recyclerView.g(holder);
        holder.m(false);
        DefaultAnimator animator = (DefaultAnimator) recyclerView.J;
        animator.getClass();
        int oldLeft = preInfo.left;
        int oldTop = preInfo.top;
        View itemView = holder.a;
        int newLeft = postInfo == null ? itemView.getLeft() : postInfo.left;
        int newTop = postInfo == null ? itemView.getTop() : postInfo.top;
        boolean scheduled;
        // A holder for which h() is true always takes the pending branch, even if it moved.
        // Otherwise the view is first laid out at the new spot with its size kept: moving from top
        // 100 to top 250 with height 80 gives the bounds 250 to 330 vertically.
        if (!holder.h() && (oldLeft != newLeft || oldTop != newTop))
        {
            itemView.layout(newLeft, newTop, itemView.getWidth() + newLeft, itemView.getHeight() + newTop);
            scheduled = animator.animateMove(holder, oldLeft, oldTop, newLeft, newTop);
        } else
        {
            animator.resetAnimation(holder);
            // This adds to pendingRemovals, where animateDisappearance adds to pendingAdditions.
            animator.pendingRemovals.add(holder);
            scheduled = true;
        }
        if (scheduled)
        {
            recyclerView.Q();
        }
    }

    public final void removeChildAt(int index)
    {
        RecyclerView recyclerView = this.recyclerView;
        View view = recyclerView.getChildAt(index);
        if (view != null)
        {
            RecyclerView.H(view);
            androidx.recyclerview.widget.f adapter = recyclerView.l;
            view.clearAnimation();
        }
        // removeViewAt(index) runs even when getChildAt found no child at that index.
        recyclerView.removeViewAt(index);
    }
}
