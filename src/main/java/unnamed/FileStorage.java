/*
 * Maps cache keys to files and writes cache entries under a key.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.io.File;

public interface FileStorage {
    File getFile(Key cacheKey);

    void write(Key cacheKey, CacheEntry cacheEntry);
}
