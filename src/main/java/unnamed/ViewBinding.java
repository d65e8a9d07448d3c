/*
 * Holds the inflated practice-test views and a kind tag, all set once in the constructor. It looks
 * up no views itself, so the caller must pass views from the same inflated layout; getRoot hands
 * back the root layout.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

/** The view binding of fragment_practice_test (kind 5). */
public final class ViewBinding {
    public final RelativeLayout root;
    public final View emptyPractice;
    public final View nextQuestion;
    public final View percentComplete;
    public final View prevQuestion;
    public final View questionContainer;
    public final View questionCount;
    public final View showResults;
    public final View testProgress;
    public final View webviewQuestion;
    public final int kind;

    public ViewBinding(RelativeLayout root, View emptyPractice, View nextQuestion, View percentComplete, View prevQuestion,
                       View questionContainer, View questionCount, View showResults, View testProgress, View webviewQuestion,
                       int kind) {
        this.root = root;
        this.emptyPractice = emptyPractice;
        this.nextQuestion = nextQuestion;
        this.percentComplete = percentComplete;
        this.prevQuestion = prevQuestion;
        this.questionContainer = questionContainer;
        this.questionCount = questionCount;
        this.showResults = showResults;
        this.testProgress = testProgress;
        this.webviewQuestion = webviewQuestion;
        this.kind = kind;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
