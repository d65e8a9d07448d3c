/*
 * Walks the diagnostic test flow from the app's start. Data Insights (id 13), picked on the
 * practice list, has no diagnostic test, so the choice must not carry over: the diagnostic list
 * leaves its spinner unpicked, leaves that subject out and shows the empty message. Picking Verbal
 * Reasoning then lists its one test. The test is taken with the first answer wrong and the others
 * right, and the usage count and the results page's concept tree are checked. The pick helper
 * selects subjects by name, and row builds the expected markup.
 */
package com.obvono.learningtools;

import static com.obvono.learningtools.host.Waits.idle;
import static com.obvono.learningtools.host.Waits.loaded;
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
import android.widget.TextView;

import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.common.data.ProblemSubject;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.ui.activity.DiagnosticTestListDrawerActivity;
import com.obvono.learningtools.ui.activity.PracticeTestActivity;
import com.obvono.learningtools.ui.activity.PracticeTestListDrawerActivity;
import com.obvono.learningtools.ui.activity.ResultsViewActivity;
import com.obvono.learningtools.ui.fragment.PracticeTestFragment;
import com.obvono.learningtools.host.WithStandInServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.EmptyStateFragment;
import unnamed.ProblemItem;
import unnamed.SubjectSpinnerController;

/**
 * From the app's start, the diagnostic tests: a subject without one shows the empty message; a diagnostic test taken
 * to the end adds to the usage count and its results show the subject's concept tree.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class DiagnosticTestTest extends WithStandInServer {
    @Test
    public void aDiagnosticTakenToTheEndShowsTheConceptTreeAndASubjectWithoutOneShowsTheEmptyMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.prepare();
        Activity first = AppHost.open(AppHost.startApp());

        // Data Insights, picked on the practice tests, has no diagnostic test: the diagnostic list offers only
        // the subjects that have one, shows none picked and its empty message.
        PracticeTestListDrawerActivity practice = (PracticeTestListDrawerActivity) AppHost.open(openDrawerItem(first, 1));
        pick(practice.subjectPicker, "Data Insights");
        // Waiting until the practice screen holds id 13 ensures the choice is stored before the
        // diagnostic list opens.
        waitFor(() -> practice.selectedSubject != null && practice.selectedSubject.getProblemSubjectId() == 13L);
        Intent listIntent = openDrawerItem(first, 0);
        assertEquals(DiagnosticTestListDrawerActivity.class.getName(), listIntent.getComponent().getClassName());
        DiagnosticTestListDrawerActivity list = (DiagnosticTestListDrawerActivity) AppHost.open(listIntent);
        SubjectSpinnerController spinner = list.subjectSpinnerController;
        waitFor(spinner::isReady);
        assertEquals(null, spinner.selected);
        // No subject is picked: selected is null and the shown entry carries id -1.
        assertEquals(-1L, ((ProblemSubject) spinner.primarySpinner.getSelectedItem()).getProblemSubjectId());
        // Only subjects with a diagnostic test are offered, so id 13 must be absent from every
        // adapter entry.
        for (int k = 0; k < spinner.adapter.getCount(); k++) {
            assertTrue(spinner.adapter.getItem(k).getProblemSubjectId() != 13L);
        }
        EmptyStateFragment tests = list.emptyStateFragment;
        TextView empty = tests.getView().findViewById(R.id.empty_text);
        assertEquals(0, tests.getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(app.getString(R.string.message_no_diagnostic_test), empty.getText().toString());

        // Verbal Reasoning has one diagnostic test, of three questions.
        pick(spinner, "Verbal Reasoning");
        waitFor(() -> tests.getItemCount() == 1 && tests.getView() != null);
        // The progress indicator must be gone once the one test is listed.
        assertFalse(progressShown(list));
        assertEquals("Verbal Diagnostic", ((ProblemItem) tests.adapter.getItem(0)).problem.getDisplayName());

        ((ListView) tests.getView().findViewById(R.id.list)).performItemClick(null, 0, 0);
        Intent testIntent = next(app);
        assertEquals(PracticeTestActivity.class.getName(), testIntent.getComponent().getClassName());
        // The fromDiagnostic extra marks the test as started from the diagnostic list.
        assertTrue(testIntent.getBooleanExtra("fromDiagnostic", false));
        PracticeTestFragment test = ((PracticeTestActivity) AppHost.open(testIntent)).fragment;
        waitFor(() -> loaded(test));
        // The count is read after the test has loaded, so the later check covers only the change
        // caused by finishing it.
        int usage = LearningToolsApplication.usageCount;
        // All three questions answered, the first wrong: the last answer submits the test.
        for (int n = 0; n < 3; n++) {
            // Each answer moves to the next question; waiting for it to load keeps
            // progress.getCurrent from returning the previous one.
            waitFor(() -> loaded(test));
            List<ProblemQuestionAnswer> answers = test.progress.getCurrent().question.getProblemQuestion().getProblemQuestionAnswers();
            int pick = 0;
            // For the first question (n == 0) this skips correct answers and stops at the first
            // wrong one; for later questions it skips wrong ones. With answers marked wrong,
            // right, wrong, n == 0 picks 0 and n == 1 picks 1. Each question is assumed to have
            // both kinds.
            while (answers.get(pick).getCorrectAnswer() == (n == 0)) {
                pick++;
            }
            test.jsBridge.answerSelected(pick);
            idle();
        }
        // Taking the test to the end raises the usage count by exactly 100.
        assertEquals(usage + 100, LearningToolsApplication.usageCount);

        Intent results = next(app);
        assertEquals(ResultsViewActivity.class.getName(), results.getComponent().getClassName());
        WebView web = AppHost.open(results).findViewById(R.id.webview_results);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("Answered 3 of 3 questions"));
        // The section's concept tree: each concept of the test's questions, with the answers right under it.
        assertTrue(page.contains("<thead><tr><th>Concept Area</th><th colspan=\"2\">% Correct</th></tr></thead>"));
        // The expected tree follows from the answers. Critical Reasoning holds two questions with
        // one right (50%). Its child Assumptions holds the wrong first answer (0 of 1), and
        // Strengthen and Weaken holds a right one. Reading Comprehension holds the third question,
        // answered right.
        assertTrue(page.contains(row(0, "Critical Reasoning", 50, 1, 2)));
        assertTrue(page.contains(row(1, "Assumptions", 0, 0, 1)));
        assertTrue(page.contains(row(1, "Strengthen and Weaken", 100, 1, 1)));
        assertTrue(page.contains(row(0, "Reading Comprehension", 100, 1, 1)));
    }

    /** A row of the results page's concept tree. */
    private static String row(int depth, String concept, int percent, int correct, int questions) {
        // The percent fills both the bar's width and the label, so row(1, "Assumptions", 0, 0, 1)
        // yields a depth_1 row with width: 0% and the text 0% &nbsp; (0 of 1). The page must match
        // this markup character for character.
        return "<tr class=\"depth_" + depth + "\"><td class=\"item\">" + concept + "</td><td><div class=\"bar_container\"><div class=\"bar\" style=\"width: "
                + percent + "%\"></div></div></td><td>" + percent + "% &nbsp; (" + correct + " of " + questions + ")</td></tr>";
    }

    private static void pick(SubjectSpinnerController spinner, String subject) throws InterruptedException {
        // Finds the subject's position by name and assumes it is present; the idle after selecting
        // lets the selection's listeners run.
        waitFor(spinner::isReady);
        int position = 0;
        while (!subject.equals(spinner.adapter.getItem(position).getSubject())) {
            position++;
        }
        spinner.primarySpinner.setSelection(position);
        idle();
    }
}
