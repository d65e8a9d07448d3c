/*
 * Dismisses the alert on any button press, and only for kind 0 with a non-null field moves focus
 * back to that field.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * The close button of a form's error alert; kind 0 gives the focus back to the field to correct
 * (none when the field is null).
 */
public final class FocusOnCloseListener implements DialogInterface.OnClickListener {
    public final View field;
    public final int kind;

    public FocusOnCloseListener(View field, int kind) {
        this.field = field;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissal comes first, so the focus request follows the closing dialog.
        dialog.dismiss();
        if (kind == 0 && field != null) {
            field.requestFocus();
        }
    }
}
