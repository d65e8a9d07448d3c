/*
 * Scans one decimal number, with optional sign, fraction and exponent, from the slice start to end
 * of a string and converts it with Float.parseFloat.
 */
package unnamed;

/**
 * Reads an SVG number ({@code [+-]digits[.digits][(e|E)[+-]digits]}) from a string for {@link PathData}:
 * parseNumber gives NaN when no number starts there, else its value, and sets position just past it. An
 * "e" that no exponent follows (as in "1em") is left unread.
 */
public class FloatParser {
    /**
     * Left unchanged whenever parseNumber returns NaN, so callers must check the result before
     * reading it.
     */
    public int position;

    public final float parseNumber(int start, int end, String input) {
        int pos = start;
        if (pos < end && (input.charAt(pos) == '+' || input.charAt(pos) == '-')) {
            pos++;
        }
        // Counts integer and fraction digits together, so ".5" passes while a lone sign gives NaN.
        int digits = 0;
        while (pos < end && isDigit(input.charAt(pos))) {
            pos++;
            digits++;
        }
        if (pos < end && input.charAt(pos) == '.') {
            pos++;
            int fraction = 0;
            while (pos < end && isDigit(input.charAt(pos))) {
                pos++;
                fraction++;
            }
            // A point with no digits after it fails, so both "1." and "." give NaN.
            if (fraction == 0) {
                return Float.NaN;
            }
            digits += fraction;
        }
        if (digits == 0) {
            return Float.NaN;
        }
        if (pos < end && (input.charAt(pos) == 'e' || input.charAt(pos) == 'E')) {
            int exp = pos + 1;
            // An 'e' at the very end of the slice fails the whole number instead of being left
            // unread.
            if (exp == end) {
                return Float.NaN;
            }
            boolean signed = input.charAt(exp) == '+' || input.charAt(exp) == '-';
            if (signed) {
                exp++;
            }
            int expDigits = 0;
            while (exp < end && isDigit(input.charAt(exp))) {
                exp++;
                expDigits++;
            }
            // An unsigned 'e' with no digits after it, as in "1em", leaves pos before the 'e', so
            // only "1" is parsed. "1e+" fails.
            if (expDigits > 0) {
                pos = exp;
            } else if (signed) {
                return Float.NaN;
            }
        }
        // parseFloat rounds to float. A value beyond float range becomes infinity and is refused
        // below; for example, "1e39" gives NaN.
        float value = Float.parseFloat(input.substring(start, pos));
        if (Float.isInfinite(value)) {
            return Float.NaN;
        }
        this.position = pos;
        return value;
    }

    private static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }
}
