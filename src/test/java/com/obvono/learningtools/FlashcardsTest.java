/*
 * Walks the flashcards-by-concept path: from the first screen's drawer to the stack list, through
 * the subject spinner, into one stack's cards, and back to the list. The list screen picks its
 * layout from what the subject holds. It shows either one list with no tabs, or two tabs that
 * split stacks by concept from the rest. Card faces are checked by the HTML last loaded into each
 * WebView, read through Robolectric's shadow, and the flip is checked by the ViewFlipper's
 * displayed child. Two helpers find a spinner position by subject name and read a fragment's stack
 * names in order.
 */
package com.obvono.learningtools;

import static com.obvono.learningtools.host.Waits.idle;
import static com.obvono.learningtools.host.Waits.next;
import static com.obvono.learningtools.host.Waits.waitFor;
import static com.obvono.learningtools.host.Waits.progressShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.obvono.learningtools.host.AccountSteps.openDrawerItem;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import com.obvono.common.data.ProblemSubject;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.ui.activity.FlashcardConceptActivity;
import com.obvono.learningtools.ui.activity.FlashcardConceptListDrawerActivity;
import com.obvono.learningtools.host.WithStandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AnswerJsBridge;
import unnamed.EmptyStateFragment;
import unnamed.ProblemItem;

/** Flashcards by concept, from the drawer of the first screen to a stack's cards. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class FlashcardsTest extends WithStandInServer {
    @Test
    public void aStackOfTheSubjectOpensAndItsCardsAreAnsweredFlippedAndTurned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.prepare();
        Activity first = AppHost.open(AppHost.startApp());
        // openDrawerItem returns the intent the drawer item started; its target class is checked
        // before the screen is opened from it.
        Intent listIntent = openDrawerItem(first, 5);
        assertEquals(FlashcardConceptListDrawerActivity.class.getName(), listIntent.getComponent().getClassName());
        FlashcardConceptListDrawerActivity list = (FlashcardConceptListDrawerActivity) AppHost.open(listIntent);
        // The spinner and its subjects load asynchronously; selecting before isReady would act on
        // an empty spinner.
        waitFor(() -> list.subjectSpinnerHelper.isReady());
        Spinner subjects = list.subjectSpinnerHelper.primarySpinner;
        // Quantitative Reasoning has one stack, outside the concepts: a single list, no tabs.
        subjects.setSelection(position(subjects, "Quantitative Reasoning"));
        // The selection starts the subject's load; the single-list fragment fills later.
        waitFor(() -> list.placeholderFragment.getItemCount() > 0);
        assertEquals(List.of("Quant Formulas"), names(list.placeholderFragment));
        assertEquals(View.GONE, list.binding.tabLayout.getVisibility());
        assertEquals(View.VISIBLE, list.binding.frameLayout.getVisibility());
        assertFalse(progressShown(list));

        subjects.setSelection(position(subjects, "Verbal Reasoning"));
        // Verbal Reasoning has a stack by concept and another one: two tabs.
        waitFor(() -> list.conceptTestFragment.getItemCount() > 0 && list.otherTestFragment.getView() != null);
        assertEquals(View.VISIBLE, list.binding.tabLayout.getVisibility());
        assertEquals(2, list.binding.tabLayout.getTabCount());
        assertFalse(progressShown(list));
        assertEquals(List.of("Critical Reasoning Terms"), names(list.conceptTestFragment));
        assertEquals(List.of("Critical Reasoning Quiz"), names(list.otherTestFragment));
        ListView rows = list.otherTestFragment.getView().findViewById(R.id.list);
        // Row 0 of the other tab is "Critical Reasoning Quiz", as the assertion above shows.
        rows.performItemClick(null, 0, 0);
        Intent cardIntent = next(app);
        assertEquals(FlashcardConceptActivity.class.getName(), cardIntent.getComponent().getClassName());
        FlashcardConceptActivity cards = (FlashcardConceptActivity) AppHost.open(cardIntent);
        WebView question = cards.findViewById(R.id.question_web_view);
        // The card's HTML is loaded after the activity opens, so the test waits for the first
        // loadDataWithBaseURL.
        waitFor(() -> shadowOf(question).getLastLoadDataWithBaseURL() != null);
        // The subtitle counts cards in the stack: this one has 3.
        assertEquals("Card 1 of 3", String.valueOf(cards.getSupportActionBar().getSubtitle()));
        String front = shadowOf(question).getLastLoadDataWithBaseURL().data;
        assertTrue(front, front.contains("The claim that the other statements of an argument are offered to support"));
        // Each answer is a link whose onclick calls selectAnswer with the answer's index; index 0
        // is "Premise".
        assertTrue(front, front.contains("onclick=\"selectAnswer(0)\">Premise</a>"));

        // A tap on a wrong answer ("Premise"): the page's script calls the bridge; the card turns to its answer face.
        ((AnswerJsBridge) shadowOf(question).getJavascriptInterface("Android")).answerSelected(0);
        // Lets work the bridge queued on the main looper run before the flip is checked.
        idle();
        ViewFlipper card = cards.findViewById(R.id.view_flipper);
        assertEquals(1, card.getDisplayedChild());
        String back = shadowOf((WebView) cards.findViewById(R.id.answer_web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(back, back.contains("<strong>Your Answer:</strong> Premise"));
        assertTrue(back, back.contains("<strong>Correct Answer:</strong> Conclusion"));
        assertTrue(back, back.contains("The conclusion is what the argument tries to prove"));

        // Next: the card slides out and the second card comes in, question face up.
        cards.findViewById(R.id.next_question).performClick();
        // The slide is animated, so the test waits for the subtitle to change rather than checking
        // it at once.
        waitFor(() -> "Card 2 of 3".equals(String.valueOf(cards.getSupportActionBar().getSubtitle())));
        assertEquals(0, card.getDisplayedChild());
        String second = shadowOf(question).getLastLoadDataWithBaseURL().data;
        assertTrue(second, second.contains("An unstated premise that the conclusion depends on"));
        // No answer is marked selected on the new card: the pick from card 1 does not carry over.
        assertFalse(second, second.contains("class=\"answer selected\""));

        // The right answer ("Assumption"): the answer face has no "Your Answer" line.
        ((AnswerJsBridge) shadowOf(question).getJavascriptInterface("Android")).answerSelected(2);
        idle();
        String secondBack = shadowOf((WebView) cards.findViewById(R.id.answer_web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(secondBack, secondBack.contains("<strong>Correct Answer:</strong> Assumption"));
        assertFalse(secondBack, secondBack.contains("Your Answer"));

        // The list again: the subject picked last is shown at once.
        FlashcardConceptListDrawerActivity again = (FlashcardConceptListDrawerActivity) AppHost.open(listIntent);
        waitFor(() -> again.subjectSpinnerHelper.isReady());
        waitFor(() -> again.conceptTestFragment.getItemCount() > 0);
        assertEquals(List.of("Critical Reasoning Quiz"), names(again.otherTestFragment));
    }

    /**
     * Finds the index of the spinner entry whose ProblemSubject subject equals name, scanning up
     * from 0.
     */
    private static int position(Spinner subjects, String name) {
        int position = 0;
        while (!name.equals(((ProblemSubject) subjects.getItemAtPosition(position)).getSubject())) {
            position++;
        }
        return position;
    }

    /**
     * Display names of the fragment's stacks in list order; each item is a ProblemItem wrapping a
     * problem.
     */
    private static List<String> names(EmptyStateFragment stacks) {
        List<String> names = new ArrayList<>();
        for (Object item : stacks.items) {
            names.add(((ProblemItem) item).problem.getDisplayName());
        }
        return names;
    }
}
