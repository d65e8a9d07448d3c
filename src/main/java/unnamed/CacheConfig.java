/*
 * Carries the three values a disk cache is set up from; it stores them without checks, so a null
 * context or name passes through unchanged.
 */
package unnamed;

import android.content.Context;

/**
 * Where a disk cache lives: the context whose cache folder holds it, the folder's name, and the
 * kind of holder it was made as.
 */
public final class CacheConfig {
    public final Context context;
    public final String directoryName;
    public final int kind;

    public CacheConfig(Context context, String directoryName, int kind) {
        this.context = context;
        this.directoryName = directoryName;
        this.kind = kind;
    }
}
