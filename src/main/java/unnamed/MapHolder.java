/*
 * Keeps a reference to the given map without copying or wrapping it.
 */
package unnamed;

import java.util.Map;

/**
 * Holds a map built once (MapSource.DEFAULT_MAP).
 */
public final class MapHolder {
    public final Map map;

    public MapHolder(Map map) {
        this.map = map;
    }
}
