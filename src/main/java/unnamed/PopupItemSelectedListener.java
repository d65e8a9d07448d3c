/*
 * Forwards an item-selected event by kind. For kind 0 the target is a list popup whose drop-down
 * list gets its selection unhidden. For kind 1 the position goes to a search view. Any other kind
 * goes to a new ItemSelectedListener with the same kind and target.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SearchView;

/**
 * The item-selected listeners of appcompat's ListPopupWindow and SearchView (kinds 0 and 1 of
 * ItemSelectedListener), R8-merged into ItemSelectedListener.
 * Moved out of ItemSelectedListener; the cases are as they were there, the kinds included (the other
 * kinds go to ItemSelectedListener). It waits because both reach package-private appcompat members:
 * ListPopupWindow's mDropDownList (here `c`, of the package-private DropDownListView, here
 * DropdownList, and its package-private setListSelectionHidden) and SearchView's onItemSelected(int)
 * (here `q`).
 */
public final class PopupItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * Selects which target type and branch onItemSelected uses; target must match the kind. The kinds
     * that this class does not hold are handed to ItemSelectedListener.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onItemSelected(AdapterView adapterView, View child, int position, long id) {
        Object target = this.target;
        // Each case casts target to the type its kind expects, so a mismatched kind and target
        // throws ClassCastException.
        switch(this.kind) {
            case 0:
                // Position -1 means no row, so the list selection state is left unchanged.
                if (position != -1) {
                    DropdownList list = ((ListPopupWindow)target).c;
                    // The drop-down list field can be null, so it is checked before use.
                    if (list != null) {
                        list.setListSelectionHidden(false);
                    }
                    return;
                }

                return;
            case 1:
                ((SearchView)target).q(position);
                return;
            // The other kinds are ItemSelectedListener's.
            default:
                // A new listener is built for every event and gets the same adapter view, row,
                // position and id.
                new ItemSelectedListener(this.kind, target).onItemSelected(adapterView, child, position, id);
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {}

    public PopupItemSelectedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
