package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

public abstract class DiskCacheFactory {
  public final int diskCacheSize;

  public final CacheConfig config;

  public DiskCacheFactory(CacheConfig config) {
    // 262144000 = 250 * 1024 * 1024 bytes.
    this.diskCacheSize = 262144000; // 250 MB
    this.config = config;
  }

  /**
   * Returns null when there is no cache dir or the directory cannot be made. Otherwise it returns
   * the one shared disk cache.
   */
  public final DiskCache createDiskCache() {
    DiskCache diskLruCache2;
    CacheConfig config = this.config;
    File cacheDir = ((Context) config.context).getCacheDir();
    File result = cacheDir == null ? null :
        ((String) config.directoryName != null ? new File(cacheDir, (String) config.directoryName)
            : cacheDir);
    if (result == null) {
      return null;
    } else if (result.mkdirs() || (result.exists() && result.isDirectory())) {
      int size = diskCacheSize;
      // The first caller's directory and size win; later calls get that same instance whatever
      // their config.
      diskLruCache2 = DiskLruCacheWrapper.get(result, size);
      return diskLruCache2;
    } else {
      return null;
    }
  }
}
