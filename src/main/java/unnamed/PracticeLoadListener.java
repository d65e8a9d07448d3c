/*
 * Forwards an RxJava subscription's results to the flashcard practice screen, always posting
 * through runOnUiThread because onNext and onError may arrive off the UI thread. Each emitted list
 * goes to onCardsLoaded, completion does nothing, and an error is posted as a TaskRunnable of kind
 * 28 with its message.
 */
package unnamed;

import com.obvono.learningtools.ui.activity.FlashcardPracticeActivity;

import java.util.List;

import rx.Subscriber;

/**
 * Receives the cards of the stack that the practice screen loads and hands them to it on the UI
 * thread; an error goes to TaskRunnable 28.
 */
public final class PracticeLoadListener extends Subscriber<List> {
    public final FlashcardPracticeActivity activity;

    public PracticeLoadListener(FlashcardPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(final List cards) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.onCardsLoaded(cards);
            }
        });
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
        // String.valueOf turns a null message into the text "null", so the runnable never gets a
        // null string.
        activity.runOnUiThread(new TaskRunnable(28, this, String.valueOf(error.getMessage())));
    }
}
