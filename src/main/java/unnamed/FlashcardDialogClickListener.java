/*
 * Handles the editor's dialog buttons, with the action chosen by kind. Every click dismisses the
 * dialog first, so kind 1 needs nothing more.
 */
package unnamed;

import android.content.DialogInterface;

import com.obvono.common.ui.view.SvgImageView;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.FlashcardEditActivity;

/**
 * The flashcard editor's dialog buttons, by kind: 0 delete the (empty) stack, 1 cancel, 2 remove the
 * visible side's image.
 */
public final class FlashcardDialogClickListener implements DialogInterface.OnClickListener {
    public final FlashcardEditActivity activity;
    public final int kind;

    public FlashcardDialogClickListener(FlashcardEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 0) {
            // The progress stays up until the data listener hides it on success or on error.
            activity.showIndeterminateProgress(R.string.progress_removing_card);
            ((FlashcardDataSourceImpl) activity.dataSource).deleteStack(activity.cardState.problemId);
        } else if (kind == 2) {
            // The stored image is deleted on the server at once (commitSide); a new one is dropped.
            activity.cardState.commitSide(activity.currentSide);
            if (activity.currentSide == 1) {
                // Marked modified so that the removal counts as an unsaved change when the save
                // button's color is chosen below.
                activity.cardState.questionSide.modified = true;
            } else {
                activity.cardState.answerSide.modified = true;
            }
            ((SvgImageView) activity.binding.saveButton).setSvgColor(
                    activity.hasUnsavedChanges() ? activity.activeColor : activity.inactiveColor);
        }
    }
}
