/*
 * Closes the error dialog, then moves focus back into the fragment's form so the user can correct
 * the field named by focusId.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The OK button of a form's error dialog: puts the focus on the first field in error (none when the
 * id is View.NO_ID).
 */
public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final int focusId;
    public final Fragment fragment;

    public DialogOkListener(int focusId, Fragment fragment) {
        this.focusId = focusId;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        View root = fragment.getView();
        // The fragment's view is null once its view is destroyed, so the focus step is skipped
        // then. A field id not found in the layout is skipped by the check below.
        if (focusId != View.NO_ID && root != null) {
            View field = root.findViewById(focusId);
            if (field != null) {
                field.requestFocus();
            }
        }
    }
}
