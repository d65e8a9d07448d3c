package unnamed;

import rx.Subscription;
import rx.functions.Action0;

/**
 * Produces a Subscription for a given action (RxJava's Scheduler.Worker: create is its schedule).
 */
public abstract class RequestMapper implements Subscription {
   public abstract Subscription create(Action0 request);
}
