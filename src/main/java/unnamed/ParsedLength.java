/*
 * An immutable holder of a length's number and unit code; it does no conversion between units
 * itself.
 */
package unnamed;

/**
 * An SVG length read by {@link PathData#parseLength()}: its value and its unit's code (see
 * {@link HashUtils#unitOf(String)}; 9 is percent).
 */
public final class ParsedLength {
    public final float value;
    public final int unit;

    public ParsedLength(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }
}
