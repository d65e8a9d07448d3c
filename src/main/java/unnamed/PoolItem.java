/*
 * One static deque, shared by every caller, holds keys kept for reuse.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * A pooled cache key; keys a {@link CachePolicy} lets go are kept in {@link #POOL} to be used
 * again.
 */
public final class PoolItem {
    public static final ArrayDeque POOL = new ArrayDeque(0);
}
