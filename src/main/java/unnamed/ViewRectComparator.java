/*
 * Reads each node's bounds in its parent into two Rect fields that every call reuses, then
 * compares the edges in turn, so a result holds only for the current compare call.
 */
package unnamed;

import android.graphics.Rect;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.Comparator;

/**
 * Orders accessibility nodes by their bounds: top, then left, then bottom, then right.
 * The horizontal order is reversed when {@code isRtl} is set.
 */
public final class ViewRectComparator implements Comparator {
    public final BoundsAdapter host;
    public final boolean isRtl;
    public final Rect firstRect;
    public final Rect secondRect;

    public ViewRectComparator(boolean isRtl, BoundsAdapter host) {
        this.firstRect = new Rect();
        this.secondRect = new Rect();
        this.isRtl = isRtl;
        this.host = host;
    }

    @Override
    public final int compare(Object first, Object second) {
        // host must be an EntityTableAdapter. Any other BoundsAdapter fails this cast, and a null
        // host throws NullPointerException.
        EntityTableAdapter adapter = (EntityTableAdapter)this.host;
        adapter.getClass();
        ((AccessibilityNodeInfoCompat)first).getBoundsInParent(this.firstRect);
        adapter = (EntityTableAdapter)this.host;
        adapter.getClass();
        ((AccessibilityNodeInfoCompat)second).getBoundsInParent(this.secondRect);
        Rect firstBounds = this.firstRect;
        Rect secondBounds = this.secondRect;
        if (firstBounds.top < secondBounds.top) {
            return -1;
        } else if (firstBounds.top > secondBounds.top) {
            return 1;
        } else if (firstBounds.left < secondBounds.left) {
            return this.isRtl ? 1 : -1;
        } else if (firstBounds.left > secondBounds.left) {
            return this.isRtl ? -1 : 1;
        } else if (firstBounds.bottom < secondBounds.bottom) {
            return -1;
        } else if (firstBounds.bottom > secondBounds.bottom) {
            return 1;
        } else if (firstBounds.right < secondBounds.right) {
            return this.isRtl ? 1 : -1;
        } else if (firstBounds.right > secondBounds.right) {
            return this.isRtl ? -1 : 1;
        } else {
            return 0;
        }
    }
}
