package unnamed;

import com.obvono.common.data.ProblemQuestion;

import java.util.List;

/** What ConceptListLoader tells the screens listening to it. */
public interface Listener {
    /** The subject's problems with the user's results (the diagnostic tests). */
    void onProblemsLoaded(List problems);

    /** The subject's problems by concept and the others (flashcard and practice test lists). */
    void onConceptProblemsLoaded(List conceptProblems, List otherProblems);

    /** The cards (questions) of a problem. */
    void onProblemQuestionsLoaded(List problemQuestions);

    /** One question with its answers. */
    void onProblemQuestionLoaded(ProblemQuestion problemQuestion);

    void onError(String errorMessage);
}
