package unnamed;

import com.bumptech.glide.load.engine.Resource;

/**
 * Told when a cached resource is removed from the memory cache.
 */
public interface KeyedTarget {
    void onResourceRemoved(Resource resource);
}
