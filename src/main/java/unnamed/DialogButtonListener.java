/*
 * Handles both buttons of the card deletion dialog with one class, told apart by kind. Either
 * button first closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** The delete-card dialog's buttons: 0 cancel, 1 delete the card. */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final DeleteCardClickListener deleteListener;
    public final int kind;

    public DialogButtonListener(DeleteCardClickListener deleteListener, int kind) {
        this.deleteListener = deleteListener;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Any kind other than 1, including the cancel kind 0, stops after the dismiss.
        if (kind == 1) {
            deleteListener.activity.deleteCurrentCard();
        }
    }
}
