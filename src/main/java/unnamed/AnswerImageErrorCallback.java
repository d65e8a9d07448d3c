/*
 * Forwards both error callbacks of an upload to the flashcard data source unchanged, the message
 * to handleError and the unauthorized signal to handleUnauthorized, with no handling of its own.
 */
package unnamed;

import com.obvono.common.api.VtApi;

/** An error while uploading the answer side's image: the data source tells the editor. */
public final class AnswerImageErrorCallback implements VtApi.ErrorListener {
    public final FlashcardDataSourceImpl dataSource;

    public AnswerImageErrorCallback(FlashcardDataSourceImpl dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final void onError(String errorMessage) {
        dataSource.handleError(errorMessage);
    }

    @Override
    public final void onUnauthorized() {
        dataSource.handleUnauthorized();
    }
}
