/*
 * Dialog click listener whose onClick does nothing, so a click has no effect beyond the dialog's
 * own handling.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener
{

    public NoOpClickListener(int variant)
    {
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
