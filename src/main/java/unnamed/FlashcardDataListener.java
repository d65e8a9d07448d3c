/*
 * Passes each data-source result to the flashcard editor, always through runOnUiThread, so the
 * editor's views are only touched on the UI thread. Every result that carries a stack applies it
 * first through TaskRunnable 26 and then takes the step for that event, such as opening a card,
 * updating an image, closing or showing an alert.
 */
package unnamed;

import com.obvono.common.data.ProblemQuestionImage;
import com.obvono.common.util.ContextUtil;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.FlashcardEditActivity;

import java.util.List;

/**
 * What the flashcard editor hears from its data source: the stack loaded (TaskRunnable 26), a card
 * saved or deleted (the stack again, then the card that the editor asked for), an image saved, the
 * stack deleted, or an error. The answers come on a worker thread; the editor hears them on its own.
 */
public final class FlashcardDataListener {
    public final FlashcardEditActivity activity;

    public FlashcardDataListener(FlashcardEditActivity activity) {
        this.activity = activity;
    }

    public final void onFlashcardsLoaded(List problems) {
        // Posted as it is; the other handlers run a TaskRunnable directly inside their own UI
        // runnable, so the stack is applied before their next step.
        activity.runOnUiThread(new TaskRunnable(26, this, problems));
    }

    /** After a save the editor leaves when that was asked for, else it opens the card it planned. */
    public final void onCardSaved(final List problems) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new TaskRunnable(26, FlashcardDataListener.this, problems).run();
                // When exitRequested is set, the save is the last step before the editor closes;
                // otherwise FlashcardEditActivity.onCardSaved moves on.
                if (activity.exitRequested) {
                    activity.finish();
                    return;
                }
                FlashcardEditActivity.onCardSaved(activity);
            }
        });
    }

    /** After a delete the card at the same place (or the new last one) is shown. */
    public final void onCardDeleted(final List problems) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new TaskRunnable(26, FlashcardDataListener.this, problems).run();
                if (activity.questions != null) {
                    // Clamps the index to the shorter list. For example, currentIndex 3 with 3
                    // cards left gives min(3, 2) = 2; with no cards left min gives -1 and max
                    // raises it to 0.
                    activity.pendingCardIndex = Math.max(0, Math.min(activity.currentIndex, activity.questions.size() - 1));
                }
                FlashcardEditActivity.onCardSaved(activity);
            }
        });
    }

    /** An image uploaded for a side (1 question, 2 answer) becomes the side's stored image. */
    public final void onImageSaved(final List problems, final int side, final ProblemQuestionImage image) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new TaskRunnable(26, FlashcardDataListener.this, problems).run();
                // Runs after the stack is applied, so the card state is updated with the stack
                // already current.
                activity.cardState.onImageLoaded(side, image);
            }
        });
    }

    public final void onStackDeleted() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The progress is hidden before the activity finishes.
                activity.hideProgress();
                activity.finish();
            }
        });
    }

    public final void onError(final String errorMessage) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hideProgress();
                // The alert shows the editor's title with the error message passed to onError.
                ContextUtil.showAlertWithCloseButton(activity,
                        activity.getString(R.string.title_activity_flashcard_edit_activity), errorMessage);
            }
        });
    }
}
