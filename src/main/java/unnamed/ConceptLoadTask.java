/*
 * Binds a loader to one question id so the call can be handed to an executor; run only forwards
 * that id to loadProblemQuestion.
 */
package unnamed;

/**
 * Loads one question of a flashcard stack, with its answers, off the UI thread.
 */
public final class ConceptLoadTask implements Runnable {
    public final ConceptListLoader loader;
    public final long problemQuestionId;

    public ConceptLoadTask(ConceptListLoader loader, long problemQuestionId) {
        this.loader = loader;
        this.problemQuestionId = problemQuestionId;
    }

    @Override
    public void run() {
        loader.loadProblemQuestion(problemQuestionId);
    }
}
