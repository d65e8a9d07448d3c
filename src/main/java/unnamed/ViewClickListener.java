/*
 * One listener class serves four screen actions, chosen by the kind fixed at construction.
 */
package unnamed;

import android.view.View;

import com.obvono.learningtools.ui.activity.FlashcardConceptActivity;

/**
 * The clicks of the flashcard screen; kind 0 the flip button, 1 the answer page, 2 next, 3
 * previous.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final FlashcardConceptActivity activity;
    public final int kind;

    public ViewClickListener(FlashcardConceptActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Kinds 0 and 1 share the flip, so the flip button and the answer page both turn the
            // card.
            case 0:
            case 1:
                activity.flipCard();
                break;
            case 2:
                activity.showNextCard();
                break;
            // Catches kind 3 and any value outside 0 to 2; all of them go to the previous card.
            default:
                activity.showPreviousCard();
                break;
        }
    }
}
