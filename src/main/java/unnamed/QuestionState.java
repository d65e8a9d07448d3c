/*
 * Holds one test question's answering state; getAnswer maps selectedIndex back to an answer object
 * by reading the question's answer list on each call, so nothing is cached.
 */
package unnamed;

import com.obvono.common.data.ProblemProblemQuestion;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;

import java.util.HashMap;
import java.util.List;

/**
 * One question of a test being taken: the question, the index of the answer chosen (-1: none), its
 * clock, and the order its answers were first shown in.
 */
public final class QuestionState {
    public final ProblemProblemQuestion question;
    public int selectedIndex = -1;
    public final TimerState timer = new TimerState();
    public HashMap answerOrder;

    public QuestionState(ProblemProblemQuestion question) {
        this.question = question;
    }

    /** The chosen answer, or null when none is chosen or the question is not loaded. */
    public ProblemQuestionAnswer getAnswer() {
        ProblemQuestion problemQuestion = question.getProblemQuestion();
        // Any negative index counts as no choice, not only -1.
        if (selectedIndex < 0 || problemQuestion == null) {
            return null;
        }
        List<ProblemQuestionAnswer> answers = problemQuestion.getProblemQuestionAnswers();
        // Guards an index beyond the list: with three answers, index 3 gives null instead of an
        // IndexOutOfBoundsException, and a null list gives null too.
        return answers == null || selectedIndex >= answers.size() ? null : answers.get(selectedIndex);
    }
}
