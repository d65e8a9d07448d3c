/*
 * Adds a platform delegate field and the createImpl hook to the held service; subclasses implement
 * createImpl.
 */
package unnamed;

import androidx.media.MediaBrowserServiceCompat;

// MediaBrowserServiceCompat's platform implementation role as MediaServiceCompatImpl extends it:
// holds the service and the platform delegate that createImpl() builds and starts.
public abstract class MediaServiceBaseImpl extends MediaBrowserServiceBase {
    /**
     * Left null by this class; only subclass code assigns it.
     */
    public MediaServiceDelegate delegate;

    public MediaServiceBaseImpl(MediaBrowserServiceCompat service) {
        super(service);
    }

    public abstract void createImpl();
}
