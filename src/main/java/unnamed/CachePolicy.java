/*
 * Size-bounded cache whose weigh and recycle hooks depend on a mode fixed by the constructor. The
 * int constructor sets mode 0, which weighs each Glide resource by its size and tells the listener
 * of a TargetHolder target about a removed resource. The listener constructor sets mode 1 with
 * size 500, which counts each item as 1 and offers recycled items back to the shared PoolItem
 * pool.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

import java.util.ArrayDeque;

public final class CachePolicy extends SizedCache {
    public final int mode;

    public CacheTarget target;

    public CachePolicy(int size) {
        super(size);
        this.mode = 0;
    }

    @Override
    public final int weigh(Object item) {
        switch (this.mode) {
            case 0:
                return ((Resource) item).getSize();
            default:
                return 1;
        }
    }

    @Override
    public final void recycle(Object item, Object value) {
        switch (this.mode) {
            case 0: {
                Key key = (Key) item;
                Resource resource = (Resource) value;
                TargetHolder holder = (TargetHolder) this.target;
                if (holder != null) {
                    // Glide's assertion throws off the main thread, so mode-0 removals must run
                    // there.
                    Util.assertMainThread();
                    ((KeyedTarget) holder.listener).onResourceRemoved(resource);
                }
                return;
            }
            default: {
                PoolItem poolItem = (PoolItem) item;
                ArrayDeque pool = PoolItem.POOL;
                synchronized (pool) {
                    pool.offer(poolItem);
                    return;
                }
            }
        }
    }

    public CachePolicy(NetworkListener listener) {
        super(500);
        this.mode = 1;
        this.target = listener;
    }
}
