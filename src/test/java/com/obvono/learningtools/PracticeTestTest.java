package com.obvono.learningtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.ui.activity.PracticeTestActivity;
import com.obvono.learningtools.ui.activity.PracticeTestListDrawerActivity;
import com.obvono.learningtools.ui.activity.ResultsViewActivity;
import com.obvono.learningtools.ui.fragment.PracticeTestFragment;
import com.obvono.stubs.ApiServer;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.EmptyStateFragment;
import unnamed.QuestionState;

/** J9: from the app's start, a practice test is taken through its page's bridge, submitted, and its results open. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class PracticeTestTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(0);
        System.setProperty(LearningToolsApplication.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aTestAnsweredThroughItsPageIsPostedAndItsResultsOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.prepare();
        Activity first = AppHost.open(AppHost.startApp());

        ListView drawer = first.findViewById(R.id.drawer_list);
        drawer.performItemClick(null, 1, 1);
        Intent listIntent = next(app);
        assertEquals(PracticeTestListDrawerActivity.class.getName(), listIntent.getComponent().getClassName());
        PracticeTestListDrawerActivity list = (PracticeTestListDrawerActivity) AppHost.open(listIntent);
        // No subject saved yet: the subject spinner offers the exam's sections; the first section is picked.
        waitFor(() -> list.subjectPicker.isReady());
        list.subjectPicker.primarySpinner.setSelection(0);
        EmptyStateFragment tests = list.byConceptFragment;
        waitFor(() -> tests.getItemCount() > 0 && tests.getView() != null);

        ListView rows = tests.getView().findViewById(R.id.list);
        rows.performItemClick(null, 0, 0);
        Intent testIntent = next(app);
        assertEquals(PracticeTestActivity.class.getName(), testIntent.getComponent().getClassName());
        PracticeTestFragment test = ((PracticeTestActivity) AppHost.open(testIntent)).fragment;
        waitFor(() -> loaded(test));
        int size = test.progress.size();
        assertTrue(size > 1);

        // The first question is answered wrong, the others right, each as the page's bridge reports a tap.
        Map<Long, Long> chosen = new HashMap<>();
        for (int n = 0; n < size; n++) {
            waitFor(() -> loaded(test));
            QuestionState shown = test.progress.getCurrent();
            ProblemQuestion question = shown.question.getProblemQuestion();
            List<ProblemQuestionAnswer> answers = question.getProblemQuestionAnswers();
            int pick = 0;
            while (answers.get(pick).getCorrectAnswer() == (n == 0)) {
                pick++;
            }
            chosen.put(question.getProblemQuestionId(), answers.get(pick).getProblemQuestionAnswerId());
            test.jsBridge.answerSelected(pick);
            idle();
        }

        waitFor(() -> !server.respondents().isEmpty());
        JsonObject respondent = server.respondents().get(0);
        assertEquals(test.problemId, respondent.get("problem_id").getAsLong());
        Map<Long, Long> received = new HashMap<>();
        for (JsonElement e : respondent.getAsJsonArray("problem_respondent_answers")) {
            JsonObject a = e.getAsJsonObject();
            received.put(a.get("problem_question_id").getAsLong(), a.get("problem_question_answer_id").getAsLong());
        }
        assertEquals(chosen, received);
        assertEquals(Math.round((size - 1) * 1000.0 / size) / 10.0, respondent.get("score").getAsDouble(), 0.0);

        Intent results = next(app);
        assertNotNull(results);
        assertEquals(ResultsViewActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(respondent.get("id").getAsLong(), results.getLongExtra("problemRespondentId", -1));
        assertFalse(AppHost.open(results).isFinishing());
    }

    /** The question shown has been loaded (with its answers). */
    private static boolean loaded(PracticeTestFragment test) {
        QuestionState shown = test.progress == null ? null : test.progress.getCurrent();
        return shown != null && shown.question.getProblemQuestion() != null
                && shown.question.getProblemQuestion().getProblemQuestionAnswers() != null;
    }

    private static Intent next(Application app) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null);
        return found[0];
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            idle();
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Runs the main looper 50 ms on (the screens post delayed work, e.g. the list's load). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
