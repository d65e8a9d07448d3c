/*
 * Two outcomes: onCompleted carries the result, and onError carries the thrown failure.
 */
package unnamed;

/** Told the single result of a query that ConceptListLoader.subscribeResult runs (through ResultSubscriber type 0). */
public interface ResultHandler {
    void onCompleted(Object result);

    void onError(Throwable error);
}
