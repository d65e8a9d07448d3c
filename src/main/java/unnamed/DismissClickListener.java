/*
 * One class serves both buttons. onClick only dismisses the dialog, whatever the kind, so the
 * screen stays as it was.
 */
package unnamed;

import android.content.DialogInterface;

/** A dialog button that only closes the dialog (0 keep editing the stack, 1 keep editing the card). */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
