/*
 * Extends FontInfo and also keeps the result code in its own public final field, so it can be read
 * as a plain field.
 */
package unnamed;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

/** One font file of a FontFamilyResult: core's FontInfo with its result code where FontLoader reads it. */
public final class FontFileEntry extends FontsContractCompat.FontInfo {
    public final int resultCode;

    public FontFileEntry(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        super(uri, ttcIndex, weight, italic, resultCode);
        this.resultCode = resultCode;
    }
}
