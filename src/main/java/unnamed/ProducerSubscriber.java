/*
 * Receives an array of Notification sources and feeds each one into the shared Aggregator through
 * its own AggregatorSubscriber. A null or empty array completes downstream at once. Otherwise the
 * completed flag is set, so a later upstream onCompleted is no longer forwarded. Errors always
 * pass straight to downstream.
 */
package unnamed;

public final class ProducerSubscriber extends Observer {
	public boolean completed = false;
	public final Observer downstream;
	public final Aggregator aggregator;
	public final ProducerHolder producerHolder;

	public ProducerSubscriber(Observer downstream, Aggregator aggregator, ProducerHolder holder) {
		this.downstream = downstream;
		this.aggregator = aggregator;
		this.producerHolder = holder;
	}
	
	@Override
	public final void onCompleted() {
		if (!this.completed) {
			this.downstream.onCompleted();
		}
	}
	@Override
	public final void onError(Throwable e) {
		this.downstream.onError(e);
	}
	@Override
	public final void onNext(Object notifications) {
		Notification[] sources = (Notification[]) notifications;
		if (sources == null || sources.length == 0) {
			this.downstream.onCompleted();
		} else {
			this.completed = true;
			Aggregator aggregator = this.aggregator;
			ProducerHolder holder = this.producerHolder;
			Object[] subscribers = new Object[sources.length];
			int i = 0;
			// Register one subscriber per source before any source is subscribed.
			for (int j = 0; j < sources.length; j++) {
				AggregatorSubscriber subscriber = new AggregatorSubscriber(aggregator);
				subscribers[j] = subscriber;
				aggregator.subscriptions.add(subscriber);
			}
			// The holder and subscriber array are set before any subscribe call, so a source that
			// emits during subscribe already sees them.
			aggregator.producerHolder = holder;
			aggregator.subscribers = subscribers;
			for (; i < sources.length; i++) {
				sources[i].subscribe((AggregatorSubscriber) subscribers[i]);
			}
		}
	}
}
