/*
 * Static helpers for building strings and hash codes and for naming SVG scaling and length-unit
 * codes. All the hash variants delegate to one step, so they give equal results for equal input.
 */
package unnamed;

import java.util.Objects;

/**
 * Small static helpers that were merged into one class: string building and hash steps.
 */
public final class HashUtils {

    private HashUtils() {
    }

    /** Appends each part in order. */
    public static void appendAll(StringBuilder builder, String... parts) {
        // A null part is appended as the text "null" by StringBuilder.
        for (String part : parts) {
            builder.append(part);
        }
    }

    /** The string values of the parts joined, e.g. concat("index = ", 3) is "index = 3". */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Concatenation prints the int in decimal; for example, ("size ", 12) gives "size 12".
     */
    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    /** A builder holding prefix, code and suffix, for the caller to append more. */
    public static StringBuilder buildErrorPrefix(String prefix, int code, String suffix) {
        return new StringBuilder(prefix).append(code).append(suffix);
    }

    /** One step of a hashCode: (result + hash of value) * multiplier; null hashes as 0. */
    public static int hash(Object value, int result, int multiplier) {
        // Objects.hashCode maps null to 0, and int overflow wraps silently. For example, a value
        // hashing to 5 with result 2 and multiplier 31 gives (2 + 5) * 31 = 217.
        return (result + Objects.hashCode(value)) * multiplier;
    }

    /**
     * Gives the same result as hash for the same arguments.
     */
    public static int mixHash(Object value, int result, int multiplier) {
        return hash(value, result, multiplier);
    }

    public static int combineHash(Object value, int result, int multiplier) {
        return hash(value, result, multiplier);
    }

    public static int hashStep(Object value, int result, int multiplier) {
        return hash(value, result, multiplier);
    }

    public static int stringHashStep(String value, int result, int multiplier) {
        return hash(value, result, multiplier);
    }

    /** The name of a scaling code (1 meet, 2 slice; 0 is no scaling, printed as null). */
    public static String describeScale(int scale) {
        // Every code other than 1 and 2, including 0 and out-of-range values, falls to the default
        // and returns the four-letter string "null", not a null reference.
        switch (scale) {
            case 1:
                return "meet";
            case 2:
                return "slice";
            default:
                return "null";
        }
    }

    /**
     * The code of an SVG length unit written in two letters (px 1, em 2, ex 3, in 4, cm 5, mm 6, pt 7, pc 8;
     * 9, percent, is written '%'); any other text throws an IllegalArgumentException.
     */
    public static int unitOf(String unit) {
        // indexOf compares with equals, so matching is case-sensitive and "PX" throws; a null unit
        // matches nothing and also throws.
        int code = java.util.Arrays.asList("px", "em", "ex", "in", "cm", "mm", "pt", "pc").indexOf(unit);
        if (code < 0) {
            throw new IllegalArgumentException("No length unit " + unit);
        }
        // Adding one turns the zero-based index into the unit code; for example, "cm" at index 4
        // gives 5.
        return code + 1;
    }
}
