/*
 * A concrete MediaBrowserServiceBase for a MediaBrowserServiceCompat, with no behaviour beyond the
 * base class.
 */
package unnamed;

import androidx.media.MediaBrowserServiceCompat;

public final class MediaBrowserServiceHelper extends MediaBrowserServiceBase {
    public MediaBrowserServiceHelper(MediaBrowserServiceCompat mediaBrowserServiceCompat) {
        super(mediaBrowserServiceCompat);
    }
}
