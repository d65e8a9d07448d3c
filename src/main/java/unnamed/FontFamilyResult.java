/*
 * Holds a provider result in two final fields set once by the constructor; the fonts array is
 * stored as passed.
 */
package unnamed;

/** A font provider's answer as FontLoader reads it: its status code and its font files (core's FontsContractCompat.FontFamilyResult role). */
public final class FontFamilyResult {
    public final int statusCode;
    public final FontFileEntry[] fonts;

    public FontFamilyResult(int statusCode, FontFileEntry[] fonts) {
        this.statusCode = statusCode;
        this.fonts = fonts;
    }
}
