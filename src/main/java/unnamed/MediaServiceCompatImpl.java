/*
 * Media browser service implementation whose createImpl builds a MediaServiceDelegate for the
 * service, with itself as callbacks, and starts it.
 */
package unnamed;

import androidx.media.MediaBrowserServiceCompat;

public class MediaServiceCompatImpl extends MediaServiceBaseImpl implements MediaServiceCallbacks {
  public final MediaBrowserServiceCompat service;

  @Override
  public void createImpl() {
    // Stored in the inherited delegate field before onCreate runs.
    delegate = new MediaServiceDelegate(service, this);
    delegate.onCreate();
  }

  public MediaServiceCompatImpl(MediaBrowserServiceCompat service) {
    super(service);
    this.service = service;
  }
}
