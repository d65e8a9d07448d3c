/*
 * Carries a request's queue bookkeeping; only the sequence set through setSequence takes part in
 * ordering, so two requests with equal sequences compare as equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Volley's Request as RequestQueue queues it: its queue, its sequence, its markers and whether it may be cached. */
public class QueuedRequest implements Comparable<QueuedRequest> {
    public RequestQueue requestQueue;
    public int sequence;
    public boolean shouldCache = true;
    public final List<String> markers = new ArrayList<>();

    public final void setRequestQueue(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public final void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void addMarker(String tag) {
        this.markers.add(tag);
    }

    public final boolean shouldCache() {
        return this.shouldCache;
    }

    /** The queues hand out requests in the order they were added. */
    @Override
    public int compareTo(QueuedRequest other) {
        // Integer.compare cannot overflow as a subtraction would, e.g. Integer.MIN_VALUE minus 1
        // wraps to a positive result.
        return Integer.compare(this.sequence, other.sequence);
    }
}
