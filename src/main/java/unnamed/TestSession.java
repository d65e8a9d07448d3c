/*
 * Questions keep the order of the list given to the constructor. Only findUnanswered moves index,
 * and it hands the question clock from the question left to the one reached. stop halts the ticker
 * and both clocks. TickTask reads currentTimer and testTimer from the timer's thread.
 */
package unnamed;

import com.obvono.common.data.ProblemProblemQuestion;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A test being taken: its questions in order, the one shown (index), the test clock and the
 * one-second ticker that tells the listeners.
 */
public final class TestSession {
    public final ArrayList<QuestionState> questions = new ArrayList<>();
    /**
     * Copy-on-write, so TickTask can iterate from the timer's thread while listeners are added or
     * removed.
     */
    public final List<TestTickListener> listeners = new CopyOnWriteArrayList<>();
    public final TimerState testTimer = new TimerState();
    public Timer timer;
    /**
     * Starts at 0; getCurrent returns null for any value outside the list, including on an empty
     * test.
     */
    public int index;

    public TestSession(List<ProblemProblemQuestion> problemQuestions) {
        for (ProblemProblemQuestion question : problemQuestions) {
            questions.add(new QuestionState(question));
        }
    }

    public int size() {
        return questions.size();
    }

    public QuestionState getCurrent() {
        return index >= 0 && index < questions.size() ? questions.get(index) : null;
    }

    public TimerState currentTimer() {
        QuestionState current = getCurrent();
        return current == null ? null : current.timer;
    }

    public int answeredCount() {
        int count = 0;
        for (QuestionState question : questions) {
            // A negative selectedIndex means unanswered.
            if (question.selectedIndex >= 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Moves to the first unanswered question after the one shown (from the start once the end is
     * reached), pausing the clock of the one left and running the clock of the one reached; null,
     * and no move, when every question is answered.
     */
    public QuestionState findUnanswered() {
        int size = questions.size();
        for (int step = 1; step <= size; step++) {
            // Wraps past the end: with 4 questions and index 2, the order checked is 3, 0, 1, then
            // 2 itself last.
            int i = (index + step) % size;
            QuestionState question = questions.get(i);
            if (question.selectedIndex < 0) {
                // When the only unanswered question is the one shown, it is returned without
                // touching any clock.
                if (i != index) {
                    TimerState current = currentTimer();
                    if (current != null) {
                        current.pause();
                    }
                    index = i;
                    // While the test clock is paused, the question reached stays paused too.
                    if (testTimer.running) {
                        question.timer.resume();
                    }
                }
                return question;
            }
        }
        // Also reached at once for an empty test, where the loop never runs.
        return null;
    }

    /** Stops the ticker and both clocks; the times gathered stay. */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        testTimer.pause();
        TimerState current = currentTimer();
        if (current != null) {
            current.pause();
        }
    }
}
