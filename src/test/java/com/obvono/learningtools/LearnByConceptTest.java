/*
 * Follows the learn-by-concept path. It finds the drawer entry by its title, picks Quantitative
 * Reasoning in the list screen's spinner, and checks the concept list, its search filter and its
 * empty message. It then opens the first concept and steps from question 1 to question 2. Waiting
 * uses bounded loops around runUntil with a condition that never holds, so each call only lets the
 * app run. Each loop stops as soon as its view has data and gives up after 100 rounds, leaving the
 * assertions to fail. Question pages are read from the HTML last loaded into the WebView.
 */
package com.obvono.learningtools;

import static com.obvono.learningtools.host.AccountSteps.nextStarted;
import static com.obvono.learningtools.host.AccountSteps.runUntil;
import static com.obvono.learningtools.host.Waits.progressShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.obvono.common.data.ProblemSubject;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.ui.activity.LearnConceptActivity;
import com.obvono.learningtools.ui.activity.LearnConceptListDrawerActivity;
import com.obvono.learningtools.host.WithStandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ConceptItem;
import unnamed.DrawerItem;

/** Learn by concept, from the drawer of the first screen to a concept's questions, one at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class LearnByConceptTest extends WithStandInServer {
    @Test
    public void theDrawerOpensTheConceptTreeAndAConceptShowsItsQuestionsOneAtATime() throws Exception {
        AppHost.prepare();
        Activity first = AppHost.open(AppHost.startApp());
        ListView drawer = first.findViewById(R.id.drawer_list);
        int item = 0;
        // The entry is found by its title string, not a fixed index, so reordering the drawer does
        // not break the test.
        while (!first.getString(R.string.drawer_learn_concept).equals(((DrawerItem) drawer.getItemAtPosition(item)).title)) {
            item++;
        }
        drawer.performItemClick(null, item, drawer.getItemIdAtPosition(item));
        // nextStarted(null) gives the intent the drawer click started.
        LearnConceptListDrawerActivity list = (LearnConceptListDrawerActivity) AppHost.open(nextStarted(null));

        // The GMAT's sections in the spinner; the user picks one.
        Spinner subjects = list.spinnerView;
        // The spinner fills asynchronously; at most 100 rounds are spent waiting for its first
        // entry.
        for (int i = 0; i < 100 && subjects.getCount() == 0; i++) {
            runUntil(() -> false, 1);
        }
        int quantitative = 0;
        while (!"Quantitative Reasoning".equals(((ProblemSubject) subjects.getItemAtPosition(quantitative)).getSubject())) {
            quantitative++;
        }
        subjects.setSelection(quantitative);
        ListView concepts = null;
        // The fragment's view may be created only after the selection, so the ListView is looked
        // up again every round until it exists and has rows.
        for (int i = 0; i < 100 && (concepts == null || concepts.getCount() == 0); i++) {
            runUntil(() -> false, 1);
            View root = list.conceptListFragment.getView();
            concepts = root == null ? null : root.findViewById(R.id.list);
        }
        // The selection sets problemSubject to subject 11.
        assertEquals(11L, list.problemSubject.getProblemSubjectId());
        // The pick hides the no-subject prompt with its button.
        assertEquals(View.GONE, list.findViewById(R.id.no_subject_selected).getVisibility());
        assertFalse(progressShown(list));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < concepts.getCount(); i++) {
            names.add(((ConceptItem) concepts.getItemAtPosition(i)).getName());
        }
        // The exact order is asserted, so any change in how the concepts are ordered fails here.
        assertEquals(List.of("Algebra", "Inequalities and Absolute Value", "Linear Equations",
                "Arithmetic", "Number Properties", "Percents and Ratios"), names);

        // The search of the list: a name part keeps the matching rows, no match shows the empty message.
        SearchView search = (SearchView) shadowOf(list).getOptionsMenu().findItem(R.id.action_search).getActionView();
        // The lowercase query "linear" keeps "Linear Equations" only, so matching ignores case;
        // submit is true.
        search.setQuery("linear", true);
        runUntil(() -> false, 2);
        assertEquals(1, concepts.getCount());
        search.setQuery("zzz", true);
        runUntil(() -> false, 2);
        assertEquals(0, concepts.getCount());
        TextView empty = list.conceptListFragment.getView().findViewById(R.id.empty_message);
        assertEquals(list.getString(R.string.message_no_concept_match), empty.getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Clearing the query, even without submitting, brings back every row.
        search.setQuery("", false);
        runUntil(() -> false, 2);
        assertEquals(names.size(), concepts.getCount());

        concepts.performItemClick(null, 0, concepts.getItemIdAtPosition(0));
        LearnConceptActivity lesson = (LearnConceptActivity) AppHost.open(nextStarted(null));
        WebView page = lesson.findViewById(R.id.question_web_view);
        for (int i = 0; i < 100 && shadowOf(page).getLastLoadDataWithBaseURL() == null; i++) {
            runUntil(() -> false, 1);
        }
        // The title counts questions in the concept: this one has 4.
        assertEquals("Question 1 of 4", String.valueOf(lesson.getSupportActionBar().getTitle()));
        String question1 = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(question1, question1.contains("If 3<i>x</i> &minus; 7 = 11, what is the value of <i>x</i>?"));
        // The page shows the question together with its correct answer and explanation.
        assertTrue(question1, question1.contains("<strong>Correct Answer:</strong> 6"));
        assertTrue(question1, question1.contains("Add 7 to both sides"));

        // "Next" slides the page out (an animation: the looper's clock has to move) and loads question 2.
        lesson.findViewById(R.id.next_question).performClick();
        // Each round moves the looper's clock 100 ms so the slide animation advances; the sleep
        // gives background threads time to run.
        for (int i = 0; i < 100 && "Question 1 of 4".equals(String.valueOf(lesson.getSupportActionBar().getTitle())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Once the title changes, further runs let question 2's HTML load before it is read.
        runUntil(() -> false, 5);
        assertEquals("Question 2 of 4", String.valueOf(lesson.getSupportActionBar().getTitle()));
        String question2 = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(question2, question2.contains("How many miles were driven?"));
        assertFalse(question2.contains("If 3<i>x</i> &minus; 7 = 11"));
    }
}
