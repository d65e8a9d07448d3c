/*
 * Request queue that registers each added request and gives it an increasing sequence number. Each
 * request then goes to the cache queue or straight to the network queue, depending on whether it
 * should be cached. The queue holds the cache, the network binding, four network worker slots and
 * a cache worker field. Responses are delivered through an executor bound to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.ExecutorDelivery;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestQueue {
  public final AtomicInteger sequenceCounter;
  public final HashSet currentRequests;
  public final PriorityBlockingQueue cacheQueue;
  public final PriorityBlockingQueue networkQueue;
  public final ArrayList waitingRequests;
  public final ArrayList finishedRequests;
  public final ResponseCache cache;
  public final HelpZoneBinding network;
  public final NetworkWorker[] dispatchers;
  public CacheWorker dispatcher;
  public final ExecutorDelivery delivery;

  public RequestQueue(ResponseCache cache, HelpZoneBinding network) {
    ExecutorDelivery delivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    this.sequenceCounter = new AtomicInteger();
    this.currentRequests = new HashSet();
    this.cacheQueue = new PriorityBlockingQueue();
    this.networkQueue = new PriorityBlockingQueue();
    this.waitingRequests = new ArrayList();
    this.finishedRequests = new ArrayList();
    this.cache = cache;
    this.network = network;
    // The array has room for four network workers, but the constructor leaves every entry null.
    this.dispatchers = new NetworkWorker[4];
    this.delivery = delivery;
  }

  public final void add(QueuedRequest request) {
    request.setRequestQueue(this);
    synchronized (currentRequests) {
      currentRequests.add(request);
    }
    // incrementAndGet gives the first request 1 and the next 2, with no repeats even when adds
    // race.
    request.setSequence(sequenceCounter.incrementAndGet());
    request.addMarker("add-to-queue");
    notifyFinished();
    if (!request.shouldCache()) {
      networkQueue.add(request);
    } else {
      cacheQueue.add(request);
    }
  }

  public final void notifyFinished() {
    synchronized (finishedRequests) {
      // Returns with no effect while the finished list is empty.
      Iterator iterator = finishedRequests.iterator();
      if (iterator.hasNext()) {
        AnalyticsTracker.verify(iterator.next());
        throw null;
      }
    }
  }
}
