/*
 * Handles a click on the delete control in the flashcard editor. A card that is new and empty is
 * deleted at once. Any other card first gets a non-cancelable confirmation dialog, whose two
 * buttons share DialogButtonListener with different codes.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.FlashcardEditActivity;

public final class DeleteCardClickListener
        implements View.OnClickListener
{
    public final FlashcardEditActivity activity;

    public DeleteCardClickListener(final FlashcardEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        // A new card with nothing on it goes at once; any other card is deleted only when confirmed.
        if(activity.cardState.isNew() && activity.cardState.isEmpty())
            activity.deleteCurrentCard();
        else
        {
            final AlertDialog.Builder alertDialogBuilder
                    = new AlertDialog.Builder(activity);

            alertDialogBuilder.setTitle(activity.getString(R.string.title_delete_card));
            // The dialog cannot be dismissed with back or an outside tap, so the user must pick
            // one of the two buttons.
            alertDialogBuilder.setCancelable(false);
            // Both buttons use the same listener class with this click listener. The second
            // argument, 0 for cancel and 1 for delete, tells them apart.
            alertDialogBuilder.setNegativeButton(activity.getString(com.obvono.common.R.string.button_cancel),
                    new DialogButtonListener(this, 0));
            alertDialogBuilder.setPositiveButton(activity.getString(R.string.button_flash_delete_card),
                    new DialogButtonListener(this, 1));

            // The dialog is created first so that its own layout inflater builds the message view.
            // setView is then called before show, which it must be to take effect.
            final AlertDialog deletionDialog = alertDialogBuilder.create();
            // The layout is inflated with no parent, so it is not attached anywhere until setView
            // places it in the dialog.
            final View wrapTextLayout = deletionDialog.getLayoutInflater().inflate(R.layout.dialog_wrap_text, null);
            final TextView wrapText = (TextView) wrapTextLayout.findViewById(R.id.wrap_text);

            wrapText.setText(activity.getString(R.string.message_delete_card));
            deletionDialog.setView(wrapTextLayout);
            deletionDialog.show();
        }
    }
}
