/*
 * Exposes its map directly; callers add to it and read it with no copying or locking.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the entries of a map in insertion order (MapSource builds its default map from a new one).
 */
public final class MapBuilder {
    public final Map entries = new LinkedHashMap();
}
