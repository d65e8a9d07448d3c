package unnamed;

import androidx.collection.SimpleArrayMap;

/** FontLoader's map of font requests in flight, by key (core's FontRequestWorker pending replies role). */
public final class PendingRequests extends SimpleArrayMap<String, Object> {
}
