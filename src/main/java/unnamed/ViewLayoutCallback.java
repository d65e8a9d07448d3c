/*
 * Adds a view-layout callback that takes the view's edge coordinates, a code and an int array.
 */
package unnamed;

import android.view.View;

public interface ViewLayoutCallback extends LayoutListener
{
    void onViewLayout(View v, int l, int t, int r, int b, int code, int[] result);
}
