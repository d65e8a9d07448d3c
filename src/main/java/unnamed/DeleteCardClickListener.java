package unnamed;

import android.view.View;
import android.widget.TextView;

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
        // Deletes at once when allowed; otherwise asks first in a dialog.
        if(activity.cardState.hasCards() && activity.cardState.canDeleteCurrent())
            activity.deleteCurrentCard();
        else
        {
            final AlertDialogBuilder alertDialogBuilder
                    = new AlertDialogBuilder(activity);

            alertDialogBuilder.setTitle(activity.getString(R.string.title_delete_card));
            alertDialogBuilder.prepare();
            // Button listeners differ only by code: 0 for cancel, 1 for delete.
            alertDialogBuilder.setNegativeButton(activity.getString(com.obvono.common.R.string.button_cancel),
                    new DialogButtonListener(this, 0));
            alertDialogBuilder.setPositiveButton(activity.getString(R.string.button_flash_delete_card),
                    new DialogButtonListener(this, 1));

            final AppDialog deletionDialog = alertDialogBuilder.create();
            // Null parent, so the layout is inflated without being attached before setView.
            final View wrapTextLayout = deletionDialog.getLayoutInflater().inflate(R.layout.dialog_wrap_text, null);
            final TextView wrapText = (TextView) wrapTextLayout.findViewById(R.id.wrap_text);

            wrapText.setText(activity.getString(R.string.message_delete_card));
            deletionDialog.setView(wrapTextLayout);
            deletionDialog.show();
        }
    }
}
