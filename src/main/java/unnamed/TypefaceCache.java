/*
 * An androidx LruCache from string keys to typefaces that evicts the least recently used entries
 * once maxSize entries are held.
 */
package unnamed;

import androidx.collection.LruCache;

/** The LRU cache of built typefaces, by key, that FontLoader keeps (core's FontRequestWorker cache role). */
public final class TypefaceCache extends LruCache<String, Object> {

    public TypefaceCache(int maxSize) {
        super(maxSize);
    }
}
