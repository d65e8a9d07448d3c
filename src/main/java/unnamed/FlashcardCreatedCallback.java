/*
 * Handles the server's reply to a new card, carrying the stack id and the two bitmaps that were
 * chosen before the card existed. It does so because images can only be posted once the server has
 * returned the new question id.
 */
package unnamed;

import android.graphics.Bitmap;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionResponse;

/**
 * A new card came back from the server: it is stored, then its images are uploaded (display_order 1
 * for the question side, 2 for the answer side) and the editor is told it was saved.
 */
public final class FlashcardCreatedCallback implements VtApi.Listener<ProblemQuestionResponse> {
    public final FlashcardDataSourceImpl dataSource;
    public final long problemId;
    public final Bitmap questionImage;
    public final Bitmap answerImage;

    public FlashcardCreatedCallback(FlashcardDataSourceImpl dataSource, long problemId, Bitmap questionImage,
                                    Bitmap answerImage) {
        this.dataSource = dataSource;
        this.problemId = problemId;
        this.questionImage = questionImage;
        this.answerImage = answerImage;
    }

    @Override
    public final void onSuccess(ProblemQuestionResponse response) {
        ProblemQuestion question = response.getProblemQuestion();
        // Without a question in the response no image is posted, but the card is still stored and
        // reported below.
        if (question != null) {
            long questionId = question.getProblemQuestionId();
            if (questionImage != null) {
                // The upload only starts here; it finishes later through its own callback, which
                // stores the image.
                dataSource.api.postFlashcardsImage(problemId, questionId, 1, questionImage,
                        new FlashcardUpdatedCallback(dataSource, problemId, 1), new ApiErrorForwarder(dataSource));
            }
            if (answerImage != null) {
                // Failures of the answer-image upload go to their own error callback, while
                // question-image failures go to the general forwarder.
                dataSource.api.postFlashcardsImage(problemId, questionId, 2, answerImage,
                        new FlashcardUpdatedCallback(dataSource, problemId, 3), new AnswerImageErrorCallback(dataSource));
            }
        }
        // Runs right after the uploads start and does not wait for them, so the editor first sees
        // the saved card without its new images.
        dataSource.onCardSaved(problemId, response);
    }
}
