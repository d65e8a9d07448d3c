/*
 * Resolves local references against a map that the parser fills; lookup strips the leading '#' and
 * returns the mapped element or null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A parsed SVG document as its nodes reach it: its elements by id, looked up by a local reference
 * ("#id"; any other reference finds nothing).
 */
public final class SvgDocument {
    public final Map<String, SvgObject> elementsById = new HashMap<>();

    public final SvgObject lookup(String reference) {
        // Example: "#grad1" looks up "grad1", while "#" alone, null and "url(#a)" all return null
        // before the map is read.
        if (reference == null || reference.length() < 2 || reference.charAt(0) != '#') {
            return null;
        }
        return elementsById.get(reference.substring(1));
    }
}
