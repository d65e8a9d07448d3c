/*
 * Runnable that passes the answer index and fragment fixed at construction to the fragment class's
 * static runAnswerSelected, the same way on every run.
 */
package unnamed;

import com.obvono.learningtools.ui.fragment.PracticeTestFragment;

/** Applies an answer chosen on the question page, on the UI thread (kind 5). */
public final class AnswerRunnable implements Runnable {
    public final int answerIndex;
    public final PracticeTestFragment fragment;
    public final int kind;

    public AnswerRunnable(int answerIndex, PracticeTestFragment fragment, int kind) {
        this.answerIndex = answerIndex;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        PracticeTestFragment.runAnswerSelected(fragment, answerIndex);
    }
}
