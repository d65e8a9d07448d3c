/*
 * Holds one shared concurrent map as a cache, with raw keys and values.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class HexCache {

  static {
    Pattern.compile("\\p{XDigit}+");
  }

  /** Concurrent cache map. */
  public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
