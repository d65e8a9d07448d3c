/*
 * Supplies a map; DEFAULT_MAP wraps the entries of a freshly built MapBuilder.
 */
package unnamed;

import java.util.Map;

public interface MapSource {
    MapHolder DEFAULT_MAP = new MapHolder(new MapBuilder().entries);

    Map getMap();

}
