/*
 * Connects the API's error callbacks for card deletion to the data source, which logs the message
 * and shows it through every editor listener. Unauthorized is passed on as its own case.
 */
package unnamed;

import com.obvono.common.api.VtApi;

/** An error while deleting a card: the data source tells the editor. */
public final class FlashcardDeleteErrorCallback implements VtApi.ErrorListener {
    public final FlashcardDataSourceImpl dataSource;

    public FlashcardDeleteErrorCallback(FlashcardDataSourceImpl dataSource) {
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
