/*
 * Lazily creates one CacheEntry per int key and returns that same entry on later lookups of the
 * key.
 */
package unnamed;

import android.util.SparseArray;

public final class IntKeyedCache {

    public final SparseArray entries = new SparseArray();
    public int count = 0;

    public final CacheEntry getOrCreate(int i) {
        CacheEntry entry = (CacheEntry) entries.get(i);
        // A key whose stored value is null counts as missing and gets a fresh entry.
        if (entry != null) return entry;
        CacheEntry created = new CacheEntry();
        entries.put(i, created);
        return created;
    }
}
