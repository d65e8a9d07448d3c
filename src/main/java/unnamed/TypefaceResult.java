/*
 * Carries either a loaded typeface with result 0, or a result code alone with a null typeface;
 * callers tell the two cases apart by the code.
 */
package unnamed;

import android.graphics.Typeface;

/** What FontLoader.loadFont gives: a typeface (result 0) or a failure code and no typeface (core's FontRequestWorker.TypefaceResult role). */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int result;

    public TypefaceResult(int result) {
        this.typeface = null;
        this.result = result;
    }

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }
}
