/*
 * A single shared, stateless helper that hands fetched font entries to TypefaceCompat to build a
 * Typeface.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;

/** Builds a typeface from fetched font files (core's TypefaceCompat impl role as FontLoader uses it). */
public final class FontBuilder {
    public static final FontBuilder instance = new FontBuilder();

    private FontBuilder() {
    }

    /** The typeface of the file that best fits style, or null when none can be built. */
    public Typeface createFromFonts(Context context, FontFileEntry[] entries, int style) {
        // Null is passed as the cancellation signal, so a build started here cannot be cancelled.
        return TypefaceCompat.createFromFontInfo(context, null, entries, style);
    }
}
