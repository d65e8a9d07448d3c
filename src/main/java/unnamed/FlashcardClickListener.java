/*
 * Routes each editor button to the FlashcardEditActivity action that the listener's kind selects,
 * so one class serves every button.
 */
package unnamed;

import android.view.View;

import com.obvono.common.ui.view.SvgImageView;
import com.obvono.learningtools.ui.activity.FlashcardEditActivity;

/**
 * The flashcard editor's buttons, by kind: 0 next card, 1 previous card, 2 exit, 3 save, 4 the
 * question side's image, 5 the answer side's image, 6 add a card.
 */
public final class FlashcardClickListener implements View.OnClickListener {
    public final FlashcardEditActivity activity;
    public final int kind;

    public FlashcardClickListener(FlashcardEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FlashcardEditActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.goToNextCard();
                return;
            case 1:
                activity.goToPreviousCard();
                return;
            case 2:
                activity.onBackPressed();
                return;
            case 3:
                // A new card is saved as the last one; an existing card stays where it is.
                if (activity.hasUnsavedChanges() && activity.confirmLeaveCard(false)) {
                    // Example: for a new card with getCardCount() 5 the save index is 4, while an
                    // existing card at currentIndex 2 is saved at 2. Nothing is saved unless there
                    // are changes and the leave confirmation passes.
                    activity.saveCard(activity.cardState.isNew() ? activity.getCardCount() - 1 : activity.currentIndex);
                }
                return;
            case 4:
                // currentSide records which side the chosen image belongs to (1 question, 2
                // answer). The remove-image dialog later reads it to act on that side.
                activity.currentSide = 1;
                FlashcardEditActivity.showImageMenu(activity, (SvgImageView) activity.binding.questionImage);
                return;
            case 5:
                activity.currentSide = 2;
                FlashcardEditActivity.showImageMenu(activity, activity.binding.answerImage);
                return;
            default:
                // Adding saves the card being edited first; onCardSaved then opens a blank card (-1).
                if (activity.problem == null) {
                    return;
                }
                if (activity.hasUnsavedChanges()) {
                    if (activity.confirmLeaveCard(false)) {
                        activity.saveCard(-1);
                    }
                    return;
                }
                // With no unsaved changes, the card state is reset in place, the views are redrawn
                // from it, and the question field gets focus for typing.
                activity.cardState.reset();
                activity.refreshViews();
                ((android.widget.EditText) activity.binding.questionText).requestFocus();
        }
    }
}
