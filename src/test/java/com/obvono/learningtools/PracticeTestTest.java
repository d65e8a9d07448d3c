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
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.work.impl.WorkManagerImpl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.ui.activity.LearnConceptListDrawerActivity;
import com.obvono.learningtools.ui.activity.PracticeTestActivity;
import com.obvono.learningtools.ui.activity.PracticeTestListDrawerActivity;
import com.obvono.learningtools.ui.activity.ResultsViewActivity;
import com.obvono.learningtools.ui.activity.TestTakenActivity;
import com.obvono.learningtools.ui.fragment.PracticeTestFragment;
import com.obvono.learningtools.host.WithStandInServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.EmptyStateFragment;
import unnamed.ProblemItem;
import unnamed.TestTakenFragment;
import unnamed.WebBridge;

/** From the app's start, a practice test is taken through its page's bridge and submitted; its results page, and the tests taken. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class PracticeTestTest extends WithStandInServer {
    /** Each test starts the app anew (a new Application), so WorkManager is set up anew too. */
    @Before
    public void forgetWorkManager() {
        // Clearing the static delegate before each test lets the fresh Application's start create
        // its own WorkManager instead of finding the previous test's instance.
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void aTestAnsweredTwoRightOneWrongShowsItsResultsAlsoFromTheTestsTakenAndLeadsToItsSubject() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.prepare();
        // startApp gives the first screen's intent, and open turns it into the running Activity
        // whose drawer the steps below use.
        Activity first = AppHost.open(AppHost.startApp());
        PracticeTestFragment test = openTest(app, first, "Verbal Reasoning", "Critical Reasoning Practice");
        // The test has three questions, and the loop below answers exactly that many.
        assertEquals(3, test.progress.size());
        // Respondents posted from this point on are found at index before and later.
        int before = server.respondents().size();

        // The first question is answered wrong, the others right, each as the page's bridge reports a tap;
        // the last answer submits the test.
        Map<Long, Long> chosen = new HashMap<>();
        List<ProblemQuestion> questions = new ArrayList<>();
        // n > 0 makes the first answer wrong and the second and third right, so two of the three
        // are correct.
        for (int n = 0; n < 3; n++) {
            questions.add(answer(test, n > 0, chosen));
        }

        // The answer to the third question submits the test, and this waits for that post to
        // arrive.
        waitFor(() -> server.respondents().size() > before);
        JsonObject respondent = server.respondents().get(before);
        assertEquals(test.problemId, respondent.get("problem_id").getAsLong());
        // The posted answers are rebuilt into a question id to answer id map, so comparing them
        // with chosen checks every pair and ignores their order.
        Map<Long, Long> received = new HashMap<>();
        for (JsonElement e : respondent.getAsJsonArray("problem_respondent_answers")) {
            JsonObject a = e.getAsJsonObject();
            received.put(a.get("problem_question_id").getAsLong(), a.get("problem_question_answer_id").getAsLong());
        }
        assertEquals(chosen, received);
        // Two right of three gives 2 / 3 = 66.66…, which is posted as 66.7 with one decimal.
        assertEquals(66.7, respondent.get("score").getAsDouble(), 0.0);

        Intent results = next(app);
        assertEquals(ResultsViewActivity.class.getName(), results.getComponent().getClassName());
        long respondentId = respondent.get("id").getAsLong();
        // -1 as the default makes a missing problemRespondentId extra fail this check.
        assertEquals(respondentId, results.getLongExtra("problemRespondentId", -1));
        ResultsViewActivity resultsView = (ResultsViewActivity) AppHost.open(results);
        // The results page is the HTML string the screen loaded into its WebView, returned once
        // that load has happened.
        String page = page(resultsView);
        assertTrue(page.contains("<h1>Critical Reasoning Practice</h1>"));
        assertTrue(page.contains(".incorrect { color: #d32f2f; }"));
        assertTrue(page.contains("<span class=\"correct big\">2</span>"));
        assertTrue(page.contains("<span class=\"incorrect big\">1</span>"));
        assertTrue(page.contains("Answered 3 of 3 questions"));
        // With two of three right, the page shows the whole-number figure 66%, while the posted
        // score is 66.7.
        assertTrue(page.contains("<span class=\"big\">66%</span>"));
        for (ProblemQuestion question : questions) {
            assertTrue(page.contains("<explanation><strong>Explanation: </strong>" + question.getExplanation() + "</explanation>"));
        }
        // This finds the answer that was chosen for the first question, which is the wrong one.
        // The page must show its text as the user's answer inside the incorrect marker.
        ProblemQuestionAnswer wrong = questions.get(0).getProblemQuestionAnswers().stream()
                .filter(a -> a.getProblemQuestionAnswerId() == chosen.get(questions.get(0).getProblemQuestionId())).findFirst().get();
        assertTrue(page.contains("<strong>Your Answer: </strong>" + wrong.getAnswer() + "</incorrect>"));

        // The page's "Learn by Concept" link, as the page's script passes it to the bridge, opens that subject's concepts.
        assertTrue(page.contains("<a href=\"javascript:resourceClicked('obc');\">Learn by Concept</a>"));
        // The object registered on the WebView under the name "Android" is the bridge the page's
        // script calls. Calling it directly stands in for the page's link.
        WebBridge bridge = (WebBridge) shadowOf((WebView) resultsView.findViewById(R.id.webview_results)).getJavascriptInterface("Android");
        bridge.resourceButtonClicked("obc");
        Intent concepts = next(app);
        assertEquals(LearnConceptListDrawerActivity.class.getName(), concepts.getComponent().getClassName());
        // The concepts screen opened from the link must carry subject id 12 in problemSubjectId.
        assertEquals(12L, ((LearnConceptListDrawerActivity) AppHost.open(concepts)).problemSubjectId);

        // Tests taken lists the test; its row reopens the same results, with a retake.
        Intent taken = openDrawerItem(first, 2);
        // Drawer item 2 must lead to the tests-taken screen.
        assertEquals(TestTakenActivity.class.getName(), taken.getComponent().getClassName());
        TestTakenActivity takenScreen = (TestTakenActivity) AppHost.open(taken);
        TestTakenFragment list = (TestTakenFragment) takenScreen.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The tests-taken adapter is filled asynchronously. Its one row is the single submission
        // this test made.
        waitFor(() -> list.adapter != null && list.adapter.getCount() == 1);
        // Once the list is filled, the progress indicator must be hidden.
        assertFalse(progressShown(takenScreen));
        ListView rows = (ListView) list.views.listView;
        // The row view is built through the adapter so that its text can be read, and the same
        // view is passed to performItemClick.
        View row = list.adapter.getView(0, null, rows);
        assertEquals("Critical Reasoning Practice", ((TextView) row.findViewById(R.id.test_name)).getText().toString());
        // The click is for position 0 with id 0, the only row.
        rows.performItemClick(row, 0, 0);
        Intent again = next(app);
        assertEquals(ResultsViewActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(respondentId, again.getLongExtra("problemRespondentId", -1));
        // Opening the results from the tests taken adds showRetake, which offers the retake menu
        // item.
        assertTrue(again.getBooleanExtra("showRetake", false));
        ResultsViewActivity reopened = (ResultsViewActivity) AppHost.open(again);
        // The reopened results must load exactly the same HTML as the results shown right after
        // submission.
        assertEquals(page, page(reopened));

        // Its retake opens the same test again, in place of these results.
        shadowOf(reopened).clickMenuItem(R.id.action_retake);
        // The retake menu item starts the practice test again for the same problemId, with
        // isRetake set.
        Intent retake = next(app);
        assertEquals(PracticeTestActivity.class.getName(), retake.getComponent().getClassName());
        assertEquals(test.problemId, retake.getLongExtra("problemId", -1));
        assertTrue(retake.getBooleanExtra("isRetake", false));
        // The results screen finishes, so the retaken test takes its place.
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void showingResultsWithNothingAnsweredAlertsAndPostsNothingThenOnlyTheAnsweredAreSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.prepare();
        Activity first = AppHost.open(AppHost.startApp());
        PracticeTestFragment test = openTest(app, first, "Verbal Reasoning", "Critical Reasoning Practice");
        int before = server.respondents().size();

        // Show results is pressed before any answer has been given.
        test.viewBinding.showResults.performClick();
        idle();
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        // The alert's message must be the "no results to display" string.
        assertEquals(app.getString(R.string.message_no_results_to_display), shadowOf(alert).getMessage().toString());
        // The negative button closes the alert, and after idling no new respondent has been
        // posted.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(before, server.respondents().size());

        // One right answer of three, then "show results": only that answer is sent; the page counts the
        // unanswered as not correct and scores against the answered.
        Map<Long, Long> chosen = new HashMap<>();
        answer(test, true, chosen);
        // The progress line, filled as the question is shown again, counts the answered.
        waitFor(() -> "1 of 3 answered".equals(((TextView) test.viewBinding.questionCount).getText().toString()));
        test.viewBinding.showResults.performClick();
        // Show results with one answer given does post, and this waits for that post.
        waitFor(() -> server.respondents().size() > before);
        JsonObject respondent = server.respondents().get(before);
        // Only the one answered question is sent; the two unanswered ones are left out of
        // problem_respondent_answers.
        assertEquals(1, respondent.getAsJsonArray("problem_respondent_answers").size());
        // The posted score counts against all three questions: 1 / 3 = 33.3.
        assertEquals(33.3, respondent.get("score").getAsDouble(), 0.0);
        String page = page((ResultsViewActivity) AppHost.open(next(app)));
        assertTrue(page.contains("Answered 1 of 3 questions"));
        assertTrue(page.contains("<span class=\"correct big\">1</span>"));
        // The two unanswered questions are counted as incorrect on the page.
        assertTrue(page.contains("<span class=\"incorrect big\">2</span>"));
        // The page's percentage counts against the answered questions only: one right of one
        // answered is 100%.
        assertTrue(page.contains("<span class=\"big\">100%</span>"));
    }

    /** From the first screen's drawer: Practice test, the subject picked in the spinner, the test's row; the test's first question shown. */
    private static PracticeTestFragment openTest(Application app, Activity first, String subject, String name) throws Exception {
        // Drawer item 1 opens the practice-test list.
        Intent listIntent = openDrawerItem(first, 1);
        assertEquals(PracticeTestListDrawerActivity.class.getName(), listIntent.getComponent().getClassName());
        PracticeTestListDrawerActivity list = (PracticeTestListDrawerActivity) AppHost.open(listIntent);
        // No subject saved yet: the subject spinner offers the exam's sections.
        waitFor(() -> list.subjectPicker.isReady());
        int position = 0;
        // This search has no bound check, so the subject must be among the spinner's items.
        while (!subject.equals(list.subjectPicker.adapter.getItem(position).getSubject())) {
            position++;
        }
        // Selecting the subject is what makes its tests appear in byConceptFragment, which the
        // next wait checks.
        list.subjectPicker.primarySpinner.setSelection(position);
        EmptyStateFragment tests = list.byConceptFragment;
        // Both items and a view are needed, because the row is clicked on the fragment's ListView
        // found through getView().
        waitFor(() -> tests.getItemCount() > 0 && tests.getView() != null);
        assertFalse(progressShown(list));
        int row = 0;
        // As with the subject, this has no bound check: a test with that display name must be in
        // the list.
        while (!name.equals(((ProblemItem) tests.adapter.getItem(row)).problem.getDisplayName())) {
            row++;
        }
        ListView rows = tests.getView().findViewById(R.id.list);
        // No row view is passed; the position and the id are both the row index.
        rows.performItemClick(null, row, row);
        Intent testIntent = next(app);
        assertEquals(PracticeTestActivity.class.getName(), testIntent.getComponent().getClassName());
        PracticeTestFragment test = ((PracticeTestActivity) AppHost.open(testIntent)).fragment;
        // The test's first question must be loaded before the fragment is handed back.
        waitFor(() -> loaded(test));
        return test;
    }

    /** Answers the question shown, right or wrong, as the page's bridge reports a tap; gives the question. */
    private static ProblemQuestion answer(PracticeTestFragment test, boolean right, Map<Long, Long> chosen) throws Exception {
        // Each answer moves to the next question asynchronously, so every call waits until the
        // current question is loaded before reading it.
        waitFor(() -> loaded(test));
        ProblemQuestion question = test.progress.getCurrent().question.getProblemQuestion();
        List<ProblemQuestionAnswer> answers = question.getProblemQuestionAnswers();
        int pick = 0;
        // This takes the first option whose correctness matches right. The question must have such
        // an option.
        while (answers.get(pick).getCorrectAnswer() != right) {
            pick++;
        }
        // The question id to answer id pair is recorded for comparison with what the server
        // receives.
        chosen.put(question.getProblemQuestionId(), answers.get(pick).getProblemQuestionAnswerId());
        // The bridge takes the option's index in the answer list, not its id.
        test.jsBridge.answerSelected(pick);
        // Idling lets the answer's effects run, whether that is showing the next question or,
        // after the last question, submitting the test.
        idle();
        return question;
    }

    /** The HTML the results screen loaded into its WebView. */
    private static String page(ResultsViewActivity screen) throws Exception {
        WebView web = screen.findViewById(R.id.webview_results);
        // The wait ends once the WebView has had loadDataWithBaseURL called. The shadow keeps only
        // the last such call, whose data is the page.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
