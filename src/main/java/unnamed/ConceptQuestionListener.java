/*
 * Holds only the lesson activity, which ConceptRepository reaches through host to run its error
 * handling on that screen's UI thread.
 */
package unnamed;

import com.obvono.learningtools.ui.activity.LearnConceptActivity;

/**
 * Hands the lesson screen what its ConceptRepository loads: the concept's questions
 * (DispatchTask2 0) and one question with its answers (DispatchTask2 1), on the UI thread.
 */
public final class ConceptQuestionListener {
    public final LearnConceptActivity host;

    public ConceptQuestionListener(LearnConceptActivity host) {
        this.host = host;
    }
}
