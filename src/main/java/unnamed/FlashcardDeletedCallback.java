/*
 * Keeps the ids needed to clean up after a card is deleted, captured when the request is made, and
 * hands them to the data source once the server confirms.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.ProblemQuestion;

/** A card was deleted on the server: its local rows and images go too. */
public final class FlashcardDeletedCallback implements VtApi.Listener<ProblemQuestion> {
    public final FlashcardDataSourceImpl dataSource;
    /**
     * -1 when the side had no stored image; removeImage then skips it.
     */
    public final long questionImageId;
    public final long answerImageId;
    public final long problemId;
    public final long questionId;

    public FlashcardDeletedCallback(FlashcardDataSourceImpl dataSource, long questionImageId, long answerImageId,
                                    long problemId, long questionId) {
        this.dataSource = dataSource;
        this.questionImageId = questionImageId;
        this.answerImageId = answerImageId;
        this.problemId = problemId;
        this.questionId = questionId;
    }

    @Override
    public final void onSuccess(ProblemQuestion question) {
        // The returned question is not used; the local cleanup relies only on the ids captured at
        // construction.
        dataSource.onCardDeleted(questionImageId, answerImageId, problemId, questionId);
    }
}
