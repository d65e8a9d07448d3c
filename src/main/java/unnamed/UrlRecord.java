/*
 * Immutable record of a version int, a URL and a long timestamp, all set in the constructor.
 */
package unnamed;

import java.net.URL;

public final class UrlRecord {
    public final int version;
    public final URL url;
    public final long timestamp;

    public UrlRecord(int i, URL url, long j) {
        this.version = i;
        this.url = url;
        this.timestamp = j;
    }
}
