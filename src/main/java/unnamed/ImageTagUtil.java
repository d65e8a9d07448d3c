package unnamed;

import android.content.Context;

/**
 * The img tag of an image in the app's assets, for the question pages.
 */
public final class ImageTagUtil {
    private ImageTagUtil() {
    }

    /** An img tag for the asset with the given extra attributes, e.g. "class=\"correct\"". */
    public static String imageTag(Context context, String assetName, String attributes) {
        return String.format("<img src=\"file:///android_asset/%s\" %s/>", assetName, attributes == null ? "" : attributes);
    }
}
