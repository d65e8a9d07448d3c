/*
 * Passes child add and remove events from a CoordinatorLayout on to the layout's own
 * mOnHierarchyChangeListener, when one is set. On removal it first calls the layout's
 * onChildViewsChanged(2), so the layout has reacted before the outer listener is told.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

  public final CoordinatorLayout layout;

  public CoordinatorHierarchyListener(CoordinatorLayout layout2) {
    this.layout = layout2;
  }

  @Override
  public final void onChildViewAdded(View view, View view2) {
    ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.layout.mOnHierarchyChangeListener;
    // A null listener means nothing else is registered, so the event ends here.
    if (onHierarchyChangeListener != null) {
      onHierarchyChangeListener.onChildViewAdded(view, view2);
    }
  }

  @Override
  public final void onChildViewRemoved(View view, View view2) {
    CoordinatorLayout coordinatorLayout = this.layout;
    // This runs before the event is forwarded, so the outer listener sees the layout after it has
    // handled the removal.
    coordinatorLayout.onChildViewsChanged(2);
    ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = coordinatorLayout.mOnHierarchyChangeListener;
    if (onHierarchyChangeListener != null) {
      onHierarchyChangeListener.onChildViewRemoved(view, view2);
    }
  }
}
