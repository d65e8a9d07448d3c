/*
 * Drives the question-of-the-day flow end to end in Robolectric against the server the base class
 * provides. The first test opens the drawer entry whose id is 3 and waits for a one-question
 * practice test. It checks that question against the server's question of the day, declines to
 * quit on Back, answers wrong through the page's JavaScript bridge, and then reads the results
 * page's HTML. The other two tests share answerTheFirstRunPrompt, which starts a new install and
 * taps one button of the first-run prompt. They check the stored notification preference and,
 * after allow, the daily alarm that the next start schedules.
 */
package com.obvono.learningtools;

import static com.obvono.learningtools.host.Waits.idle;
import static com.obvono.learningtools.host.Waits.loaded;
import static com.obvono.learningtools.host.Waits.next;
import static com.obvono.learningtools.host.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.obvono.learningtools.host.AccountSteps.shownFirstRunPrompt;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.ui.activity.QuestionDayActivity;
import com.obvono.learningtools.ui.activity.ResultsViewActivity;
import com.obvono.learningtools.ui.fragment.PracticeTestFragment;
import com.obvono.learningtools.host.WithStandInServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DrawerItem;

/** The question of the day from the drawer, answered; the first run's prompt about its notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class QuestionOfTheDayTest extends WithStandInServer {
    @Test
    public void theDrawersQuestionIsTheDaysAndItsAnswerShowsWhetherItWasRightAndTheExplanation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every test here calls AppHost.prepare before startApp; the helper at the end describes
        // that pair as a start on a new install.
        AppHost.prepare();
        Activity first = AppHost.open(AppHost.startApp());

        ListView drawer = first.findViewById(R.id.drawer_list);
        // Scans every adapter row and clicks each DrawerItem whose id is 3, passing the position
        // as both position and id; the loop does not stop at the first match.
        for (int position = 0; position < drawer.getAdapter().getCount(); position++) {
            if (((DrawerItem) drawer.getAdapter().getItem(position)).id == 3) {
                drawer.performItemClick(null, position, position);
            }
        }
        // next returns the intent the click started, which must name QuestionDayActivity before
        // AppHost opens it.
        Intent qotdIntent = next(app);
        assertEquals(QuestionDayActivity.class.getName(), qotdIntent.getComponent().getClassName());
        QuestionDayActivity qotd = (QuestionDayActivity) AppHost.open(qotdIntent);
        // No subject saved yet: the first of the exam's sections is picked in the spinner.
        waitFor(() -> qotd.subjectPicker.isReady());
        // Selecting index 0 makes the default pick explicit; the wait that follows needs that
        // selection to end with practiceTestFragment loaded.
        qotd.subjectPicker.primarySpinner.setSelection(0);
        waitFor(() -> loaded(qotd.practiceTestFragment));

        PracticeTestFragment test = qotd.practiceTestFragment;
        // The question checked below is the problem question of progress's current entry, the one
        // on screen.
        ProblemQuestion question = test.progress.getCurrent().question.getProblemQuestion();
        // The server's record for the activity's chosen subject supplies the expected problem and
        // question ids, and size 1 means the test holds only that question.
        JsonObject day = server.questionOfTheDay(qotd.problemSubjectId);
        assertEquals(day.get("problem_id").getAsLong(), test.problemId);
        assertEquals(day.get("problem_question_id").getAsLong(), question.getProblemQuestionId());
        assertEquals(1, test.progress.size());

        // Back asks whether to quit; "keep answering" stays on the question.
        qotd.onBackPressed();
        AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.test_confirm_quit_title_qotd), shadowOf(quit).getTitle().toString());
        // Item 0 of the quit dialog's list keeps the question open, so after idle the dialog must
        // be gone and the activity must not be finishing.
        quit.getListView().performItemClick(null, 0, 0);
        idle();
        assertFalse(quit.isShowing());
        assertFalse(qotd.isFinishing());

        // A wrong answer, as the page's bridge reports the tap.
        List<ProblemQuestionAnswer> answers = question.getProblemQuestionAnswers();
        // Chooses a wrong answer by index. If answer 0 is the correct one it picks 1, otherwise 0;
        // for example, flags [true, false, false] give pick 1 and [false, true, false] give pick
        // 0. This needs at least two answers.
        int pick = answers.get(0).getCorrectAnswer() ? 1 : 0;
        // get() throws if no answer is flagged correct, so the test fails there instead of
        // comparing against nothing.
        ProblemQuestionAnswer correct = answers.stream().filter(ProblemQuestionAnswer::getCorrectAnswer).findFirst().get();
        // Calling the bridge method directly takes the place of a tap inside the WebView page.
        test.jsBridge.answerSelected(pick);

        // The answer reaches the server asynchronously, so the test polls until a respondent is
        // recorded. The first respondent must carry the qotd flag and the picked answer's id.
        waitFor(() -> !server.respondents().isEmpty());
        JsonObject respondent = server.respondents().get(0);
        assertTrue(respondent.get("qotd").getAsBoolean());
        assertEquals(answers.get(pick).getProblemQuestionAnswerId(), respondent.getAsJsonArray("problem_respondent_answers")
                .get(0).getAsJsonObject().get("problem_question_answer_id").getAsLong());

        // Answering also starts ResultsViewActivity. Its WebView receives HTML through
        // loadDataWithBaseURL, which the shadow records, so the test waits until that call has
        // been made.
        Intent resultsIntent = next(app);
        assertEquals(ResultsViewActivity.class.getName(), resultsIntent.getComponent().getClassName());
        WebView page = AppHost.open(resultsIntent).findViewById(R.id.webview_results);
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        // The marker and labels are matched as literal substrings, so any change to the results
        // page's tags or label wording breaks these checks.
        assertTrue(html.contains("<incorrect>"));
        assertTrue(html.contains("Your Answer: </strong>" + answers.get(pick).getAnswer()));
        assertTrue(html.contains("Correct Answer: </strong>" + correct.getAnswer()));
        assertTrue(html.contains("Explanation: </strong>" + question.getExplanation()));
    }

    @Test
    public void theFirstRunPromptsAllowTurnsTheNotificationsOnAndTheNextStartSetsTheDailyQuestion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // BUTTON_POSITIVE is the allow button. It must store qotdEnableNotifications as true, and
        // the false default covers an absent key.
        answerTheFirstRunPrompt(DialogInterface.BUTTON_POSITIVE);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("qotdEnableNotifications", false));

        // The next start sets the daily alarm; when it goes off, the start screen opens the question of the day.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // This second startApp runs without prepare. Because the alarm is scheduled
        // asynchronously, the test waits until one appears.
        AppHost.startApp();
        waitFor(() -> alarms.peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm daily = alarms.peekNextScheduledAlarm();
        // The alarm repeats once a day. Opening its PendingIntent's saved intent as an activity
        // must go on to start QuestionDayActivity.
        assertEquals(AlarmManager.INTERVAL_DAY, daily.getIntervalMs());
        AppHost.open(shadowOf(daily.operation).getSavedIntent());
        assertEquals(QuestionDayActivity.class.getName(), next(app).getComponent().getClassName());
    }

    @Test
    public void theFirstRunPromptsDeclineLeavesThemOff() throws Exception {
        answerTheFirstRunPrompt(DialogInterface.BUTTON_NEGATIVE);
        // Because the read defaults to false, an absent key also passes: after a decline the key
        // is either false or missing.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("qotdEnableNotifications", false));
    }

    /** Starts the app on a new install and taps a button of the question-of-the-day prompt the start shows. */
    private static void answerTheFirstRunPrompt(int button) throws Exception {
        AppHost.prepare();
        AppHost.open(AppHost.startApp());
        // A one-slot array lets the lambda keep the dialog it finds, since a lambda cannot assign
        // a local variable; the wait ends once shownFirstRunPrompt returns non-null.
        AlertDialog[] prompt = new AlertDialog[1];
        waitFor(() -> (prompt[0] = shownFirstRunPrompt()) != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_qotd_prompt),
                ((android.widget.TextView) prompt[0].findViewById(R.id.wrap_text)).getText().toString());
        prompt[0].getButton(button).performClick();
        // idle runs the button's handler and anything it posts before the caller reads the
        // preferences.
        idle();
    }
}
