/*
 * Reacts to global layout passes for one of several popup-related targets; the type code given at
 * construction decides how target is cast and handled. Codes 0 to 3 pick cascading popup, standard
 * popup, activity chooser view and spinner. Any other code treats target as a dropdown popup. Most
 * branches dismiss a popup whose anchor is gone or hidden and otherwise call d() on it. The
 * spinner branch runs once and then unregisters itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The target must match the branch this code selects, or the cast throws ClassCastException.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onGlobalLayout() {
        switch (type) {
            case 0: {
                CascadingPopup cascadingPopup = (CascadingPopup) target;
                if (cascadingPopup.isShowing()) {
                    ArrayList arrayList = cascadingPopup.showingItems;
                    int size = arrayList.size();
                    // Acts only when at least one item is showing and the first item's window has
                    // x false; an empty list does nothing.
                    if (size > 0 && !((CascadingPopupItem) arrayList.get(0)).window.x) {
                        View anchor = cascadingPopup.anchorView;
                        // A null or hidden anchor dismisses the whole cascade; otherwise d() runs
                        // on the window of every showing item.
                        if (anchor != null && anchor.isShown()) {
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                ((CascadingPopupItem) it.next()).window.d();
                            }
                            return;
                        }
                        cascadingPopup.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                StandardPopup standardPopup = (StandardPopup) target;
                if (standardPopup.isShowing()) {
                    ListPopupWindow listPopupWindow = standardPopup.popup;
                    // When the popup's x flag is set, the pass is ignored before the anchor is
                    // even checked.
                    if (listPopupWindow.x) {
                        return;
                    }
                    View anchor = standardPopup.anchorView;
                    if (anchor == null || !anchor.isShown()) {
                        standardPopup.dismiss();
                        return;
                    } else {
                        listPopupWindow.d();
                        return;
                    }
                }
                return;
            }
            case 2: {
                ActivityChooserView activityChooserView = (ActivityChooserView) target;
                if (activityChooserView.b()) {
                    // A hidden chooser view dismisses its list popup. A shown one calls d() on the
                    // popup and, when both g and its visibility callback exist, calls o(true) on
                    // that callback.
                    if (!activityChooserView.isShown()) {
                        activityChooserView.getListPopupWindow().dismiss();
                        return;
                    }
                    activityChooserView.getListPopupWindow().d();
                    MenuActionProvider menuActionProvider = activityChooserView.g;
                    if (menuActionProvider != null) {
                        SubUiVisibilityCallback visibilityCallback = menuActionProvider.visibilityCallback;
                        if (visibilityCallback != null) {
                            ((androidx.appcompat.widget.b) visibilityCallback).o(true);
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                AppCompatSpinner appCompatSpinner = (AppCompatSpinner) target;
                if (!appCompatSpinner.getInternalPopup().b()) {
                    int textDirection = appCompatSpinner.getTextDirection();
                    int textAlignment = appCompatSpinner.getTextAlignment();
                    appCompatSpinner.f.n(textDirection, textAlignment);
                }
                ViewTreeObserver viewTreeObserver = appCompatSpinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Removing itself after the first pass makes the direction and alignment push
                    // a one-time step; a null observer leaves the listener registered.
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            }
            default: {
                DropdownPopup dropdownPopup = (DropdownPopup) target;
                View spinnerView = dropdownPopup.spinnerView;
                WeakHashMap viewMap = ViewAccessibilityHelper.viewMap;
                // Visible means attached to a window with a non-empty visible rectangle written
                // into visibleRect. Otherwise the popup is dismissed; if visible, refresh() and
                // then d() run.
                boolean visible = spinnerView.isAttachedToWindow() && spinnerView.getGlobalVisibleRect(dropdownPopup.visibleRect);
                if (!visible) {
                    dropdownPopup.dismiss();
                    return;
                } else {
                    dropdownPopup.refresh();
                    dropdownPopup.d();
                    return;
                }
            }
        }
    }

    public PopupLayoutListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
