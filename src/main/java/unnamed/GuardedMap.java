/*
 * Extends LinkedHashMap, keeping insertion order, and adds a mutable flag that prepareForWrite
 * checks before any write.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map field of a lite message (see {@link MapOps}): a linked map that can be made read-only; a write
 * first calls prepareForWrite(), which throws once the map is no longer mutable. EMPTY is the shared
 * read-only empty map.
 */
public final class GuardedMap extends LinkedHashMap {
    public static final GuardedMap EMPTY = new GuardedMap();

    static {
        // Set in the static block after construction, so EMPTY is frozen as soon as the class
        // loads.
        EMPTY.mutable = false;
    }

    public boolean mutable = true;

    public GuardedMap() {
    }

    /**
     * Copies the entries of map into a new map, which starts mutable whatever the source was.
     */
    public GuardedMap(Map map) {
        super(map);
    }

    public final void prepareForWrite() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
