/*
 * Keeps a view's top shifted by offsetTop from its recorded layout top, and its left at the
 * recorded layout left.
 */
package unnamed;

import android.view.View;

public final class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    
    public ViewOffsetHelper(View view) {
        this.view = view;
    }
    
    public final void applyOffsets() {
        View view = this.view;
        // Example: layoutTop 10, current top 15 and offsetTop 8 give topDelta 3, which moves the
        // top to 18.
        int topDelta = this.offsetTop - (view.getTop() - this.layoutTop);
        view.offsetTopAndBottom(topDelta);
        view.offsetLeftAndRight(0 - (view.getLeft() - this.layoutLeft));
    }
    
    public final boolean setTargetOffset(int offset) {
        // When the offset is unchanged it returns false and does not touch the view.
        if (this.offsetTop != offset) {
            this.offsetTop = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
