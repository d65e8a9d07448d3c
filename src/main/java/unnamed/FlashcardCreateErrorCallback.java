/*
 * Connects the API's error callbacks for card creation to the data source, which logs the message
 * and passes it to every editor listener. Unauthorized is passed on as its own case.
 */
package unnamed;

import com.obvono.common.api.VtApi;

/** An error while creating a card: the data source tells the editor. */
public final class FlashcardCreateErrorCallback implements VtApi.ErrorListener {
    public final FlashcardDataSourceImpl dataSource;

    public FlashcardCreateErrorCallback(FlashcardDataSourceImpl dataSource) {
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
