/*
 * Reacts to a dialog being shown only by dereferencing the stored owner, so a null owner fails at
 * show time with a NullPointerException; the config argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final DialogController owner;

    public DialogShowListener(DialogController owner, DialogConfig config) {
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.owner.getClass();
    }
}
