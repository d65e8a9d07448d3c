/*
 * Immutable pair of an error message and the query object, so subscribers can match the failure to
 * their own request.
 */
package unnamed;

/** A query of a QueryRepository failed: the message, with the query it was. */
public final class QueryErrorEvent {
    public final String message;
    public final Object query;

    public QueryErrorEvent(String message, Object query) {
        this.message = message;
        this.query = query;
    }
}
