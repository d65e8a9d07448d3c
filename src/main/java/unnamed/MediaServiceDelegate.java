/*
 * Adapts the compat media browser service to the platform MediaBrowserService. Root requests go to
 * the compat service, and its answer is converted to the platform's BrowserRoot.
 */
package unnamed;

import android.os.Bundle;
import android.service.media.MediaBrowserService;

import androidx.media.MediaBrowserServiceCompat;

import java.util.List;

// The platform media browser service that MediaServiceCompatImpl builds over its compat service:
// it runs in the compat service's context and answers root requests with the compat service's root.
public class MediaServiceDelegate extends MediaBrowserService {
    public final MediaBrowserServiceCompat service;
    public final MediaServiceCallbacks callbacks;

    public MediaServiceDelegate(MediaBrowserServiceCompat service, MediaServiceCallbacks callbacks) {
        this.service = service;
        this.callbacks = callbacks;
        // Attaching the compat service as base context gives this service, which is built here
        // rather than by the system, a working Context.
        attachBaseContext(service);
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        MediaBrowserServiceCompat.BrowserRoot root = service.onGetRoot(clientPackageName, clientUid, rootHints);
        // A null root from the compat service stays null, which makes the platform refuse the
        // client; otherwise the root id and extras are copied across.
        return root == null ? null : new BrowserRoot(root.getRootId(), root.getExtras());
    }

    // The compat service's children come through a MediaBrowserServiceCompat.Result, which media
    // 1.6.0 builds only inside its own package; here a parent's children are reported not found.
    @Override
    public void onLoadChildren(String parentId, Result<List<android.media.browse.MediaBrowser.MediaItem>> result) {
        result.sendResult(null);
    }
}
