/*
 * Moves the presenter's results onto the flashcard maker's UI thread, and drops them when the
 * fragment has no activity.
 */
package unnamed;

import android.app.Activity;

import com.obvono.common.data.Problem;

import java.util.List;

/**
 * What the flashcard maker hears from its presenter: the stacks (DispatchTask2 16), an error
 * (DispatchTask2 17), a new stack (opened in the editor) or a stack renamed or deleted (the stacks
 * again).
 */
public final class FlashcardListener {
    public final FlashcardMakerFragment host;

    public FlashcardListener(FlashcardMakerFragment host) {
        this.host = host;
    }

    private void runOnUi(Runnable runnable) {
        Activity activity = host.getActivity();
        // A detached fragment has no activity, so results that arrive after it has left are
        // ignored.
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    public final void onFlashcardsLoaded(List stacks) {
        runOnUi(new DispatchTask2(16, this, stacks));
    }

    public final void onError(String errorMessage) {
        runOnUi(new DispatchTask2(17, this, errorMessage));
    }

    public final void onStackCreated(final Problem problem) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                // The progress shown while the stack was being created is closed before the editor
                // opens the new stack.
                host.hideProgressDialog();
                host.onEditProblem(problem);
            }
        });
    }

    public final void onStacksChanged() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                // A rename or delete is followed by a full reload rather than a change to the list
                // in place.
                host.reloadFlashcards();
            }
        });
    }
}
