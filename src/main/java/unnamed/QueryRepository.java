/*
 * Keeps only the EventBus given at construction; the class is not final, so subclasses post on
 * this same bus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/** A source of queries whose results (ResultSubscriber type 2) are posted on its event bus as QueryResultEvent or QueryErrorEvent. */
public class QueryRepository {
    public final EventBus eventBus;

    public QueryRepository(EventBus eventBus) {
        this.eventBus = eventBus;
    }
}
