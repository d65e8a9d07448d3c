/*
 * Two error callbacks, plus static forms that call the same method on a handler passed in as an
 * argument.
 */
package unnamed;

/**
 * Where the error adapters of the API calls (ApiErrorForwarder, ApiErrorListener2) hand an error or a
 * refused authorisation: the flashcard data source answers them.
 */
public interface ApiErrorHandler {
    void handleError(String errorMessage);

    void handleUnauthorized();

    static void handleError(ApiErrorHandler handler, String errorMessage) {
        handler.handleError(errorMessage);
    }

    static void handleUnauthorized(ApiErrorHandler handler) {
        handler.handleUnauthorized();
    }
}
