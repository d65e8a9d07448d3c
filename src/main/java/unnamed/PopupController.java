/*
 * Connects two kinds of anchor view to the popup hooks of PopupTouchForwarder: an action menu item
 * view or an activity chooser view. Each constructor passes its touch view to the superclass and
 * fixes kind, and all three overrides switch on kind to reach the matching popup.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActivityChooserView;

public final class PopupController extends PopupTouchForwarder {

    /**
     * The constructor's view, kept for the overrides to cast back to its concrete type.
     */
    public final View anchorView;

    public PopupController(ActivityChooserView chooserView, FrameLayout frameLayout) {
        super(frameLayout);
        // The chooser form listens on the frame layout but keeps the chooser view as its anchor.
        this.kind = 1;
        this.anchorView = chooserView;
    }

    public PopupController(ActionMenuItemView itemView) {
        super(itemView);
        this.kind = 0;
        this.anchorView = itemView;
    }

    @Override
    public final ShowablePopup getPopup() {
        // Kind 0 follows the item's invoker to its owner's popup callback. It returns null when
        // the invoker or callback is missing, or when the callback itself returns null.
        switch (kind){
            case 0:
                ActionMenuItemView itemView = (ActionMenuItemView) anchorView;
                ItemInvoker itemInvoker = itemView.k;
                if (itemInvoker != null) {
                    ItemInvokerImpl itemImpl = (ItemInvokerImpl) itemInvoker;
                    PopupCallback popupCallback = itemImpl.owner.popupCallback;
                    if (popupCallback != null) {
                        return popupCallback.getPopup();
                    }
                }
                return null;
            // Any kind other than 0 is treated as the chooser and returns its list popup window.
            default:
                ActivityChooserView chooserView = (ActivityChooserView) anchorView;
                return chooserView.getListPopupWindow();
        }
    }

    @Override
    public final boolean isReady() {
        switch (kind){
            case 0:
                ActionMenuItemView itemView = (ActionMenuItemView) anchorView;
                DropdownListener dropdownListener = itemView.i;
                // For a menu item this is true only when the dropdown listener exists, accepts the
                // call and the popup is then showing.
                if (dropdownListener != null && dropdownListener.onDropdown(itemView.f)) {
                    ShowablePopup popup = getPopup();
                    if (popup != null && popup.isShowing()) {
                        return true;
                    }
                }
                return false;
            default:
                ActivityChooserView chooserView = (ActivityChooserView) anchorView;
                // For a chooser, the IllegalStateException is thrown when the chooser's own checks
                // fail; otherwise the result is true.
                if (!chooserView.b() && chooserView.k) {
                    throw new IllegalStateException("No data model. Did you call #setDataModel?");
                }
                return true;
        }

    }

    /**
     * Set to 0 for a menu item and 1 for a chooser; getPopup and isReady test for 0, togglePopup
     * tests for 1.
     */
    public final int kind;

    @Override
    public final boolean togglePopup() {
        // Both branches return true. The item branch dismisses its popup only when it is showing.
        switch (kind){
            case 1:
                ActivityChooserView chooserView = (ActivityChooserView) anchorView;
                chooserView.a();
                return true;
            default: {
                ShowablePopup popup = getPopup();
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                }
                return true;
            }
        }
    }
}
