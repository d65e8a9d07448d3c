/*
 * A ViewBoundTarget for a view whose bind ignores the object it is given.
 */
package unnamed;

import android.view.View;

public final class ViewTargetHolder extends ViewBoundTarget {
    public ViewTargetHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(Object obj) {
    }
}
