/*
 * Polling helpers for the tests. idle moves the main looper's clock 50 ms on, and waitFor
 * alternates that with real 50 ms sleeps so answers from other threads can arrive. next and the
 * two predicates build on these. Unlike AccountSteps.runUntil, waitFor fails with AssertionError
 * on timeout.
 */
package com.obvono.learningtools.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import com.obvono.learningtools.ui.fragment.PracticeTestFragment;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waiting for the app in the job tests: the main looper is moved on in steps, with short sleeps for the server's answers. */
public final class Waits {
    private Waits() {
    }

    /** Runs the main looper 50 ms on (the screens post delayed work, e.g. the lists' loads). */
    public static void idle() {
        // idleFor advances the looper's clock, so work posted with a delay of up to 50 ms also
        // runs, not only work due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the app until the condition holds; fails after about 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before idling, so one that already holds returns at once. 200
        // rounds of 50 ms looper time and a 50 ms sleep make about 10 s.
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            idle();
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The next screen the app starts. */
    public static Intent next(Application app) throws InterruptedException {
        Intent[] found = new Intent[1];
        // The one-element array lets the lambda keep the intent it removed from the queue, since a
        // lambda cannot assign to a local variable. Each started intent is taken exactly once.
        waitFor(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null);
        return found[0];
    }

    /** A progress dialog is up over the screen, so that nothing under it can be touched. */
    public static boolean progressShown(Activity screen) {
        return ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof ProgressDialog && d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == screen);
    }

    /** The question a test screen shows has been loaded with its answers. */
    public static boolean loaded(PracticeTestFragment test) {
        // Each link in the chain is checked for null in turn, so a fragment not yet created or a
        // question not yet fetched gives false instead of throwing.
        return test != null && test.progress != null && test.progress.getCurrent() != null
                && test.progress.getCurrent().question.getProblemQuestion() != null
                && test.progress.getCurrent().question.getProblemQuestion().getProblemQuestionAnswers() != null;
    }
}
