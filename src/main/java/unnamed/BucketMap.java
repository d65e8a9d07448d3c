/*
 * Returns the nested map stored under this object's integer key inside a map that subclasses
 * supply, creating and storing that nested map on first use.
 */
package unnamed;

import net.bytebuddy.jar.asm.TypePath;

import java.util.HashMap;
import java.util.Map;

public abstract class BucketMap extends MethodKey {
    public final int key;

    public BucketMap(final String methodName, final TypePath methodDesc, final int key) {
        super(methodName, methodDesc);
        this.key = key;
    }

    public abstract Map getBuckets();

    @Override
    public final Map getOrCreateBucket() {
        final Map buckets = this.getBuckets();
        Map bucket = (Map) buckets.get(this.key);
        // A missing key gets a fresh empty HashMap, which is put back under the key, so later
        // calls with the same key return that same map.
        if (bucket == null) {
            bucket = new HashMap();
            buckets.put(this.key, bucket);
        }
        return bucket;
    }
}
