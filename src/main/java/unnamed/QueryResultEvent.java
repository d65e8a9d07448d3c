/*
 * Immutable pair of a query and its result rows, so a subscriber can check the query before using
 * the rows.
 */
package unnamed;

import java.util.List;

/** The rows a query of a QueryRepository returned, with the query they answer. */
public final class QueryResultEvent {
    public final Object query;
    public final List results;

    public QueryResultEvent(Object query, List results) {
        this.query = query;
        this.results = results;
    }
}
