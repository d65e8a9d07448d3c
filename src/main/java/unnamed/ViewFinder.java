/*
 * Stateless static helpers: a view lookup limited to a root's descendants, and a font fetch that
 * copies the platform result into FontFamilyResult and FontFileEntry objects.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/**
 * Stands in for androidx.viewbinding.ViewBindings (the viewbinding AAR is not served by Maven
 * Central): the view bindings' lookup of a required child.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The first view under rootView's direct children (searched depth first) with that id, or null. */
    public static View findChildViewById(View rootView, int id) {
        // A plain View has no children, so there is nothing to search.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            // findViewById also checks the child itself, so a direct child with the id matches.
            // The root's own id is never checked, and children are tried in index order.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    // R8 merged core's font fetch into this class (FontLoader calls it here).

    /** Asks the request's font provider for its fonts; throws when the provider package is not installed. */
    public static FontFamilyResult fetchFonts(Context context, FontRequest request) throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        FontsContractCompat.FontInfo[] infos = result.getFonts();
        FontFileEntry[] entries = null;
        // A null font list gives a null entries array, not an empty one; the status code is copied
        // either way.
        if (infos != null) {
            entries = new FontFileEntry[infos.length];
            for (int i = 0; i < infos.length; i++) {
                FontsContractCompat.FontInfo info = infos[i];
                // Each entry keeps the uri, TTC index, weight, italic flag and result code, in
                // that order.
                entries[i] = new FontFileEntry(info.getUri(), info.getTtcIndex(), info.getWeight(), info.isItalic(), info.getResultCode());
            }
        }
        return new FontFamilyResult(result.getStatusCode(), entries);
    }
}
