/*
 * Answers the discard-changes dialog. One flag decides between closing the edit screen and
 * reloading a stored card into the activity's card state, after which the views are redrawn from
 * that state.
 */
package unnamed;

import android.content.DialogInterface;

import com.obvono.learningtools.ui.activity.FlashcardEditActivity;

/**
 * Drops the changes of an incomplete card: when leaving the screen it closes, else the card shows again
 * as stored (a new card gives way to the last stored one, or to a blank card).
 */
public final class DiscardChangesClickListener implements DialogInterface.OnClickListener {
    public final FlashcardEditActivity activity;
    public final boolean exitPrompt;

    public DiscardChangesClickListener(FlashcardEditActivity activity, boolean exitPrompt) {
        this.activity = activity;
        this.exitPrompt = exitPrompt;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (exitPrompt) {
            activity.finish();
            return;
        }
        FlashCardPairState cardState = activity.cardState;
        // With no stored questions, null or empty, the card state is cleared.
        if (activity.questions == null || activity.questions.isEmpty()) {
            cardState.reset();
        } else {
            // A new card, or an index past the end, moves to the last question: with 5 questions
            // and currentIndex 5, currentIndex becomes 4.
            if (cardState.isNew() || activity.currentIndex >= activity.questions.size()) {
                activity.currentIndex = activity.questions.size() - 1;
            }
            // The max keeps a negative index from reaching get, where it would throw; currentIndex
            // -1 loads question 0.
            cardState.bindQuestion(activity.questions.get(Math.max(activity.currentIndex, 0)));
        }
        // Runs on both branches, so the views show the reset or rebound card.
        activity.refreshViews();
    }
}
