package unnamed;

import java.io.File;

/**
 * Maps a CacheKey to a backing file and stores entries under that key.
 */
public interface FileStorage {
    File getFile(CacheKey cacheKey);

    void write(CacheKey cacheKey, CacheEntry cacheEntry);
}
