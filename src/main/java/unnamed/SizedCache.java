/*
 * entries is an access-ordered LinkedHashMap, so get and put move an entry to the end and
 * iteration starts at the least recently used. All public methods synchronize on the cache,
 * including their calls into weigh and recycle.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A least-recently-used cache bounded by the summed weight of its items: each item weighs what
 * {@link #weigh} says, and an item pushed out is handed to {@link #recycle}.
 */
public abstract class SizedCache {
    public final LinkedHashMap entries = new LinkedHashMap(100, 0.75f, true);
    public final long maxSize;
    public long currentSize;

    public SizedCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public abstract int weigh(Object item);

    public abstract void recycle(Object key, Object item);

    public synchronized Object get(Object key) {
        return entries.get(key);
    }

    /** Stores the item under the key and returns the item it replaced, or null. */
    public synchronized Object put(Object key, Object item) {
        int weight = weigh(item);
        // An item as heavy as the whole cache is recycled at once and not stored, e.g. a weight of
        // 10 with maxSize 10; any old item under that key stays.
        if (weight >= maxSize) {
            recycle(key, item);
            return null;
        }
        currentSize += weight;
        Object old = entries.put(key, item);
        if (old != null) {
            currentSize -= weigh(old);
            // Putting back an equal item does not recycle it; only a different replaced item is
            // recycled.
            if (!old.equals(item)) {
                recycle(key, old);
            }
        }
        trimTo(maxSize);
        return old;
    }

    public synchronized void trimTo(long size) {
        Iterator iterator = entries.entrySet().iterator();
        // Removes from the least recently used end until currentSize is at most size; a size of 0
        // empties the cache.
        while (currentSize > size && iterator.hasNext()) {
            Map.Entry last = (Map.Entry) iterator.next();
            iterator.remove();
            // weigh must return the same value as when the item was stored, or currentSize drifts
            // from the real total.
            currentSize -= weigh(last.getValue());
            recycle(last.getKey(), last.getValue());
        }
    }
}
