/*
 * Mutable record of one cached response: body bytes, entity tag, server and last-modified times,
 * two expiry values and headers.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CacheEntry {
    public byte[] data = null;
    public String etag = null;
    public long serverDate = 0;
    public long lastModified = 0;
    public long ttl = 0;
    public long softTtl = 0;
    /**
     * The default is an immutable empty map, so it must be replaced before anything is put into
     * it.
     */
    public Map responseHeaders = Collections.emptyMap();
    public List allResponseHeaders;

    public CacheEntry() {
    }
}
