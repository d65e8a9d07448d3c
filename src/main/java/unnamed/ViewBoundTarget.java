/*
 * The view is fixed at construction; each subclass's bind decides what a value does to it.
 */
package unnamed;

import android.view.View;

/**
 * A target bound to one view; subclasses say what binding a value to it does.
 */
public abstract class ViewBoundTarget {
    public final View view;

    public ViewBoundTarget(View view) {
        this.view = view;
    }

    public abstract void bind(Object obj);
}
