/*
 * Runnable that looks up the activity's current question, stores the tapped answer's id on the
 * activity, re-renders the card and flips it if the question face is showing; a missing list,
 * question or answers, or an out-of-range index, makes it return with no change.
 */
package unnamed;

import com.obvono.common.data.ProblemProblemQuestion;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.learningtools.ui.activity.FlashcardConceptActivity;

import java.util.List;

/**
 * Runs on the UI thread after a tap on an answer of the card's question page: marks the answer,
 * rebuilds both faces and turns the card to the answer face.
 */
public final class AnswerSelectedRunnable implements Runnable {
    public final int index;
    public final Object target;
    public final int kind;

    public AnswerSelectedRunnable(int index, Object target, int kind) {
        this.index = index;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        FlashcardConceptActivity activity = (FlashcardConceptActivity) target;
        if (activity.questions == null || activity.currentIndex >= activity.questions.size()) {
            return;
        }
        ProblemQuestion question = ((ProblemProblemQuestion) activity.questions.get(activity.currentIndex)).getProblemQuestion();
        if (question == null) {
            return;
        }
        List<ProblemQuestionAnswer> answers = question.getProblemQuestionAnswers();
        // Example: with four answers, indexes 0 to 3 proceed while -1 or 4 return.
        if (answers == null || index < 0 || index >= answers.size()) {
            return;
        }
        activity.selectedAnswerId = answers.get(index).getProblemQuestionAnswerId();
        activity.renderCard();
        // flipCard runs only while showingQuestion is true; otherwise the card is just re-rendered
        // in place.
        if (activity.showingQuestion) {
            activity.flipCard();
        }
    }
}
