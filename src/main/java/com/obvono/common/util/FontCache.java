/*
 * Keeps each Typeface in a static map keyed by its asset path for the life of the process. The
 * lookup is synchronized, so two threads cannot create the same font twice or change the map at
 * the same time.
 */
package com.obvono.common.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces made from font files in the assets, each made once and kept.
 */
public class FontCache {
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    private FontCache() {
    }

    /** The typeface of the asset font file (e.g. "fonts/name.ttf"); the default typeface when it cannot be read. */
    public static synchronized Typeface getTypefaceForFont(Context context, String fontName) {
        Typeface typeface = typefaces.get(fontName);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            } catch (RuntimeException e) {
                // A failed font is not cached, so every later call tries the asset again and gets
                // the default again.
                return Typeface.DEFAULT;
            }
            typefaces.put(fontName, typeface);
        }
        return typeface;
    }
}
