/*
 * Loads a typeface for a font request, first from a shared cache keyed by string, otherwise by
 * fetching font files and building a typeface from them, which is then cached under the same key.
 * Failures come back as a TypefaceResult carrying a non-zero status code instead of a typeface,
 * and nothing is cached for them. The static block creates the cache, a lock object, a
 * pending-request holder and a single-thread executor; loadFont itself touches only the cache.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.core.provider.FontRequest;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader {
    public static final ThreadPoolExecutor executor;
    public static final TypefaceCache typefaceCache;
    public static final Object lock;
    public static final PendingRequests pendingRequests;

    static {
        typefaceCache = new TypefaceCache(16);
        FontThreadFactory threadFactory = new FontThreadFactory();
        // Core size 0 and maximum 1 give at most one worker thread; with core timeout allowed it
        // ends after 10 seconds without work.
        ThreadPoolExecutor tpe = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque(), threadFactory);
        tpe.allowCoreThreadTimeOut(true);
        executor = tpe;
        lock = new Object();
        pendingRequests = new PendingRequests();
    }

    public static TypefaceResult loadFont(final String key, final Context context, final FontRequest fontRequest,
            final int style) {

        Typeface cachedTypeface = (Typeface) typefaceCache.get(key);
        if (cachedTypeface != null) {
            return new TypefaceResult(cachedTypeface);
        }
        FontFamilyResult result;
        try {
            result = ViewFinder.fetchFonts(context, fontRequest);
        } catch (PackageManager.NameNotFoundException e) {
            // A font provider package that cannot be found yields status -1 without touching the
            // cache.
            return new TypefaceResult(-1);
        }
        int resultCode = result.statusCode;
        int fontStatus;
        // With fetch status 0, fontStatus starts at 1 and stays there only for a null or empty
        // font array; a non-empty array whose entries all report 0 leaves 0 and goes on to build
        // the typeface.
        if (resultCode == 0) {
            FontFileEntry[] entries = (FontFileEntry[]) result.fonts;
            fontStatus = 1;
            if (entries != null) {
                int length = entries.length;
                if (length != 0) {
                    fontStatus = 0;
                    int j = 0;
                    while (j < length) {
                        int statusCode = entries[j].resultCode;
                        if (statusCode != 0) {
                            // the first non-zero entry decides; negative entry codes map to -3
                            fontStatus = statusCode < 0 ? -3 : statusCode;
                            break;
                        }
                        j++;
                    }
                }
            }
        } else if (resultCode == 1) {
            // Fetch status 1 maps to -2; any other fetch status maps to -3.
            fontStatus = -2;
        } else {
            fontStatus = -3;
        }
        if (fontStatus != 0) {
            return new TypefaceResult(fontStatus);
        }
        FontFileEntry[] entries = (FontFileEntry[]) result.fonts;
        Typeface typeface = FontBuilder.instance.createFromFonts(context, entries, style);
        // A null typeface from the builder is reported as -3 and is not cached.
        if (typeface == null) {
            return new TypefaceResult(-3);
        }
        typefaceCache.put(key, typeface);
        return new TypefaceResult(typeface);
    }
}
