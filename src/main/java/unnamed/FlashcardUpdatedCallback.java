/*
 * Routes a successful card-update response to the data source according to kind, casting the
 * untyped response to the type that kind carries.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.ProblemQuestionImage;
import com.obvono.common.data.ProblemQuestionResponse;

/**
 * A change to an existing card came back from the server. The kind tells which: 1 the question
 * side's image, 2 the card's text, 3 the answer side's image.
 */
public final class FlashcardUpdatedCallback implements VtApi.Listener {
    public final FlashcardDataSourceImpl dataSource;
    public final long problemId;
    public final int kind;

    public FlashcardUpdatedCallback(FlashcardDataSourceImpl dataSource, long problemId, int kind) {
        this.dataSource = dataSource;
        this.problemId = problemId;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object response) {
        if (kind == 2) {
            dataSource.onCardSaved(problemId, (ProblemQuestionResponse) response);
        } else {
            // Kind 1 maps to image side 1, and every other kind, which here means 3, maps to side
            // 2. A response of the wrong type throws ClassCastException.
            dataSource.onImageSaved(problemId, kind == 1 ? 1 : 2, (ProblemQuestionImage) response);
        }
    }
}
