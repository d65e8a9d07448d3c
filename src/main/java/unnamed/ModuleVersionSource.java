/*
 * Reports the two installed versions of one module, with 0 meaning that copy is absent.
 */
package unnamed;

import android.content.Context;

/**
 * The installed versions of the one dynamite module that EntityTableAdapter.compareValues weighs:
 * the copy bundled with the app and the copy served by the system. 0 means no copy.
 */
public interface ModuleVersionSource {

    int getLocalVersion(Context context);

    int getRemoteVersion(Context context, boolean z);
}
