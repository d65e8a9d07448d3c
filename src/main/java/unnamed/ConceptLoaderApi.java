package unnamed;

import com.obvono.common.data.ProblemSubject;

/** The screens' view of ConceptListLoader (the object graph's conceptLoaderProvider gives it). */
public interface ConceptLoaderApi {
    /** The diagnostic tests of the subject with the user's results. */
    void loadSubjectNodes(Long userId, ProblemSubject subject);

    /** The practice tests of the subject with the user's results, or, without a user, its flashcard stacks. */
    void loadConcepts(Long userId, ProblemSubject subject);

    /** The cards (problem_problem_question rows) of a problem. */
    void loadProblemQuestions(long problemId);
}
