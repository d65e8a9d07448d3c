/*
 * Checks that the app's shared Gson instance maps snake_case API JSON onto the Problem,
 * ProblemQuestionResponse and ProblemQuestionAnswer classes. A single test parses a Problem and
 * checks every mapped getter, including a UTC timestamp compared as epoch milliseconds. It then
 * parses a nested question response that has a two-item answer array, and checks the link row, the
 * question's fields and the answers in their JSON order. The Problem JSON also carries keys named
 * like local-only fields, and the test shows those keys never reach the object.
 */
package com.obvono.common.serializers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.common.data.ProblemQuestionResponse;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's Gson reads the API's snake_case JSON of a problem, its questions and their answers into
 * the data classes through their annotations, and leaves fields without @Expose alone.
 */
@RunWith(RobolectricTestRunner.class)
public class GsonInstanceProviderTest {

    /**
     * The provider's instance is the thing under test; both parses go through it, and no other
     * Gson configuration is used.
     */
    private final Gson gson = GsonInstanceProvider.provideGsonInstance();

    @Test
    public void readsProblemWithItsQuestionsAndAnswers() {
        // updated_at is ISO 8601 with a Z suffix, so the check below expects it to be read as
        // 15:30 UTC, not local time.
        Problem problem = gson.fromJson("{\"id\": 7, \"problem_subject_id\": 3, \"short_name\": \"DS-1\","
                + " \"display_name\": \"Data Sufficiency 1\", \"problem_set_type\": 2, \"is_flashcard_stack\": false,"
                + " \"updated_at\": \"2024-03-05T15:30:00Z\", \"db_row_id\": 99, \"refreshed_at\": \"2020-01-01T00:00:00Z\"}",
                Problem.class);

        // Each snake_case key must land on its getter; id maps to getProblemId, so a key that
        // stopped matching would leave the int at its default of 0.
        assertEquals(7, problem.getProblemId());
        assertEquals(3, problem.getProblemSubjectId());
        assertEquals("DS-1", problem.getShortName());
        assertEquals("Data Sufficiency 1", problem.getDisplayName());
        assertEquals(2, problem.getProblemSetType());
        assertFalse(problem.getIsFlashcardStack());
        // The expected instant is built in GMT, and clear() runs first so unset fields such as
        // milliseconds are zero; comparing getTimeInMillis makes the Calendars' own zones
        // irrelevant.
        Calendar updatedAt = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        updatedAt.clear();
        updatedAt.set(2024, Calendar.MARCH, 5, 15, 30, 0);
        assertEquals(updatedAt.getTimeInMillis(), problem.getUpdatedAt().getTimeInMillis());
        // Local fields carry no @Expose: the same keys in the JSON do not reach them.
        assertEquals(0, problem.getDbRowId());
        // refreshed_at stays null even though the JSON gives it a value.
        assertNull(problem.getRefreshedAt());

        // The response nests two objects: the link row that ties problem 7 to question 21 at
        // display order 1, and the question itself with its answers array.
        ProblemQuestionResponse response = gson.fromJson("{\"problem_problem_question\": {\"id\": 11,"
                + " \"problem_id\": 7, \"problem_question_id\": 21, \"display_order\": 1},"
                + " \"problem_question\": {\"id\": 21, \"question\": \"Is x > 0?\", \"pre_question_text\": \"Given x\","
                + " \"explanation\": \"Both statements are needed.\", \"is_flashcard_question\": true,"
                + " \"problem_question_answers\": ["
                + "{\"id\": 31, \"problem_question_id\": 21, \"answer\": \"Yes\", \"correct_answer\": true},"
                + "{\"id\": 32, \"problem_question_id\": 21, \"answer\": \"No\", \"correct_answer\": false}]}}",
                ProblemQuestionResponse.class);

        // The link row's problem_id is checked against the first parse's id, which ties the two
        // documents together.
        assertEquals(problem.getProblemId(), response.getProblemProblemQuestion().getProblemId());
        assertEquals(21, response.getProblemProblemQuestion().getProblemQuestionId());
        assertEquals(1, response.getProblemProblemQuestion().getDisplayOrder());
        ProblemQuestion question = response.getProblemQuestion();
        assertEquals(21, question.getProblemQuestionId());
        assertEquals("Is x > 0?", question.getQuestion());
        assertEquals("Given x", question.getPreQuestionText());
        assertEquals("Both statements are needed.", question.getExplanation());
        assertTrue(question.getIsFlashcardQuestion());
        // The list keeps the JSON array's order: index 0 is answer 31, marked correct, and index 1
        // is answer 32, marked not correct.
        assertEquals(2, question.getProblemQuestionAnswers().size());
        ProblemQuestionAnswer first = question.getProblemQuestionAnswers().get(0);
        ProblemQuestionAnswer second = question.getProblemQuestionAnswers().get(1);
        assertEquals(31, first.getProblemQuestionAnswerId());
        assertEquals(21, first.getProblemQuestionId());
        assertEquals("Yes", first.getAnswer());
        assertTrue(first.getCorrectAnswer());
        assertEquals("No", second.getAnswer());
        assertFalse(second.getCorrectAnswer());
    }
}
