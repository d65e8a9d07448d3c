/*
 * Static helpers for GuardedMap, whose mutable flag marks whether a map may be written in place.
 * merge copies on write: an immutable target is replaced by a new map before the source entries
 * are added.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapOps {
    public static boolean isImmutable(Object map) {
        return !((GuardedMap) map).mutable;
    }

    public static void copyEntries(Object map, Object entry) {
        GuardedMap guardedMap = (GuardedMap) map;
        AnalyticsTracker.verify(entry);
        if (!guardedMap.isEmpty()) {
            Iterator iterator = guardedMap.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry current = (Map.Entry) iterator.next();
                current.getKey();
                current.getValue();
                throw null;
            }
        }
    }

    public static void failNull(Object value) {
        AnalyticsTracker.verify(value);
        throw null;
    }

    /**
     * Returns target itself when source is empty. Otherwise it returns a writable map holding
     * target's entries and then source's, added by putAll; an immutable target is never written.
     */
    public static GuardedMap merge(Object target, Object source) {
        GuardedMap result = (GuardedMap) target;
        AbstractMap sourceMap = (GuardedMap) source;
        if (!sourceMap.isEmpty()) {
            if (!result.mutable) {
                if (result.isEmpty()) {
                    result = new GuardedMap();
                } else {
                    result = new GuardedMap(result);
                }
            }

            result.prepareForWrite();
            if (!sourceMap.isEmpty()) {
                result.putAll(sourceMap);
            }
        }

        return result;
    }

    public static GuardedMap emptyMap() {
        AbstractMap empty = GuardedMap.EMPTY;
        return empty.isEmpty() ? new GuardedMap() : new GuardedMap(empty);
    }
}
