/*
 * Holds one compat media browser service, fixed at construction, for subclasses to work with.
 */
package unnamed;

import androidx.media.MediaBrowserServiceCompat;

/**
 * Base of the helpers that work for one media browser service: holds that service.
 */
public class MediaBrowserServiceBase {
    public final MediaBrowserServiceCompat service;

    public MediaBrowserServiceBase(MediaBrowserServiceCompat service) {
        this.service = service;
    }
}
