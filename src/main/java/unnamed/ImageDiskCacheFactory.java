package unnamed;

import android.content.Context;

public final class ImageDiskCacheFactory extends DiskCacheFactory {
    public ImageDiskCacheFactory(Context context) {
        // Disk cache in a folder of this name; 21 is passed on unchanged.
        super(new CacheConfig(context, "image_manager_disk_cache", 21));
    }
}
