/*
 * A static helper that scans a question's answers in list order and stops at the first one flagged
 * correct.
 */
package unnamed;

import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;

import java.util.List;

/**
 * Finds the answer of a question that is flagged correct.
 */
public final class CorrectAnswerFinder {
    private CorrectAnswerFinder() {
    }

    /** The first answer flagged correct, or null when there is none. */
    public static ProblemQuestionAnswer find(ProblemQuestion question) {
        List<ProblemQuestionAnswer> answers = question.getProblemQuestionAnswers();
        // A null answer list is treated like an empty one, so both give null; the question itself
        // must not be null.
        if (answers != null) {
            for (ProblemQuestionAnswer answer : answers) {
                if (answer.getCorrectAnswer()) {
                    return answer;
                }
            }
        }
        return null;
    }
}
