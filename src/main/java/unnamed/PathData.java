/*
 * Serves one of two roles, chosen by the constructor. The no-argument form records a path: moveTo,
 * lineTo, cubicTo, quadTo, arcTo and close append a verb byte to source and their coordinates to
 * data, and both arrays grow by doubling. replayTo then sends the same calls, in order, to another
 * PathConsumer. The String form is a cursor over trimmed text, where the parse and skip methods
 * advance index toward end and pass numbers to the FloatParser held in data. A method that casts
 * the fields for one role throws ClassCastException on an instance built for the other role.
 */
package unnamed;

import java.util.Locale;

public class PathData implements PathConsumer {
    // When recording a path, source holds the verbs (index counts them) and data the coordinates (end counts them).
    // When parsing a string, source holds the text, index is the cursor, end its length and data a FloatParser.
    public Object data;
    public Object source;
    public int index = 0;
    public int end = 0;

    public PathData() {
        source = new byte[8];
        data = new float[16];
    }

    /**
     * Advances first and then returns the character now under the cursor, so the current character
     * is skipped; at end it returns -1 and leaves index at end. For example, on "ab" with index 0
     * it returns 'b' at index 1, then -1 at index 2.
     */
    public final int nextChar() {
        if (index == end) return -1;
        index += 1;
        return index < end ? ((String) source).charAt(index) : -1;
    }

    public final boolean skipCommaSeparator() {
        skipWhitespace();
        // Consumes at most one comma, with whitespace on both sides; with no comma, only the
        // leading whitespace is consumed and false is returned.
        if (index == end || ((String) source).charAt(index) != ',') return false;
        index += 1;
        skipWhitespace();
        return true;
    }

    public final void skipWhitespace() {
        while (index < end && isWhitespace(((String) source).charAt(index))) {
            index += 1;
        }
    }

    public final boolean isAtEnd() {
        return index == end;
    }

    public final Boolean parseBool(Object obj) {
        // A null argument returns null without moving the cursor.
        if (obj == null) return null;
        Boolean bool;
        skipCommaSeparator();
        if (index == end) bool = null;
        else {
            char c = ((String) source).charAt(index);
            // Only a single '0' or '1' counts as a flag and is consumed; any other character
            // leaves the cursor just after the separator and yields null.
            bool = (c == '0' || c == '1') ? c == '1' : null;
            if (bool != null) index += 1;
        }
        return bool;
    }

    public final String readWord() {
        return readUntil(' ', false);
    }

    /**
     * Returns the run of characters from the cursor up to, but not including, c or whitespace
     * (whitespace is allowed when allowWhitespace is set), and leaves the cursor on the stopping
     * character. It returns null without moving when the first character already stops the run.
     * For example, readWord on "abc def" from index 0 returns "abc" with index 3.
     */
    public final String readUntil(char c, boolean allowWhitespace) {
        if (isAtEnd()) return null;
        char charAt = ((String) source).charAt(index);
        if ((allowWhitespace || !isWhitespace(charAt)) && charAt != c) {
            int start = index;
            int next = nextChar();
            while (next != -1 && next != c && (allowWhitespace || !isWhitespace(next))) {
                next = nextChar();
            }
            return ((String) source).substring(start, index);
        }
        return null;
    }

    public final String parseQuotedString() {
        if (isAtEnd()) return null;
        int original = index;
        char charAt = ((String) source).charAt(original);
        // Either quote kind opens a string, which must close with the same kind.
        if (charAt != '\'' && charAt != '"') return null;
        int ch = nextChar();
        while (ch != -1 && ch != charAt) {
            ch = nextChar();
        }
        // For an unterminated quote the cursor is restored to the opening quote, so nothing is
        // consumed.
        if (ch == -1) {
            index = original;
            return null;
        }
        // Steps past the closing quote; the returned text excludes both quotes, so 'ab' yields ab
        // with index just after it.
        index += 1;
        return ((String) source).substring(original + 1, index - 1);
    }

    public final float parseFloatAfterSeparator() {
        skipCommaSeparator();
        return parseFloat();
    }

    /**
     * A NaN argument returns NaN at once without consuming anything, so a chain of calls that each
     * pass in the previous result stops at the first failure.
     */
    public final float parseOptionalFloat(float cNaN) {
        if (Float.isNaN(cNaN)) return Float.NaN;
        skipCommaSeparator();
        return parseFloat();
    }

    public final float parseFloat() {
        float value = ((FloatParser) data).parseNumber(index, end, (String) source);
        // The cursor moves only on success; on NaN it stays where the number should have started.
        if (!Float.isNaN(value)) index = ((FloatParser) data).position;
        return value;
    }

    public final ParsedLength parseLength() {
        float num = parseFloat();
        if (Float.isNaN(num)) return null;
        int unit = parseUnit();
        // A missing unit, reported as 0, is stored as unit code 1.
        if (unit == 0) return new ParsedLength(num, 1);
        return new ParsedLength(num, unit);
    }

    public final int parseUnit() {
        if (isAtEnd()) return 0;
        char charAt1 = ((String) source).charAt(index);
        if (charAt1 == '%') {
            index += 1;
            // A '%' sign is consumed and yields unit code 9.
            return 9;
        } else {
            int num = index;
            // Any unit other than % is two characters long, so fewer than two remaining characters
            // means no unit.
            if (num > end - 2) return 0;
            try {
                String substring = ((String) source).substring(num, num + 2);
                // index advances only after unitOf returns, so if unitOf throws
                // IllegalArgumentException the result is 0 and the cursor stays where it was.
                int why = HashUtils.unitOf((substring.toLowerCase(Locale.US)));
                index += 2;
                return why;
            } catch (IllegalArgumentException e) {
                return 0;
            }
        }
    }

    public final boolean consumeChar(char ch) {
        boolean c = index < end && ((String) source).charAt(index) == ch;
        if (c) index += 1;
        return c;
    }

    public final boolean consumeString(String str) {
        int length = str.length();
        // The bounds test stops substring from reading past end.
        boolean c = index <= end - length && ((String) source).substring(index, index + length).equals(str);
        if (c) index += length;
        return c;
    }

    public final Integer readChar() {
        if (index == end) return null;
        // Returns the character code and advances the cursor; at end it returns null.
        return (int) ((String) source).charAt(index++);
    }

    @Override
    public final void moveTo(float x, float y) {
        addVerb((byte) 0);
        ensureCapacity(2);
        Object obj = data;
        int i = end;
        ((float[]) obj)[i++] = x;
        ((float[]) obj)[i++] = y;
        end = i;
    }

    @Override
    public final void lineTo(float x, float y) {
        addVerb((byte) 1);
        ensureCapacity(2);
        Object obj = data;
        int i = end;
        ((float[]) obj)[i++] = x;
        ((float[]) obj)[i++] = y;
        end = i;
    }

    @Override
    public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        addVerb((byte) 2);
        ensureCapacity(6);
        Object obj = data;
        int i = end;
        ((float[]) obj)[i++] = x1;
        ((float[]) obj)[i++] = y1;
        ((float[]) obj)[i++] = x2;
        ((float[]) obj)[i++] = y2;
        ((float[]) obj)[i++] = x3;
        ((float[]) obj)[i++] = y3;
        end = i;
    }

    @Override
    public final void quadTo(float x1, float y1, float x2, float y2) {
        addVerb((byte) 3);
        ensureCapacity(4);
        Object obj = data;
        int i = end;
        ((float[]) obj)[i++] = x1;
        ((float[]) obj)[i++] = y1;
        ((float[]) obj)[i++] = x2;
        ((float[]) obj)[i++] = y2;
        end = i;
    }

    @Override
    public final void close() {
        // close stores a verb with no coordinates, so replayTo does not move its coordinate cursor
        // for it.
        addVerb((byte) 8);
    }

    @Override
    public final void arcTo(float f, float f2, float f3, boolean z, boolean z2, float f4, float f5) {
        // An arc verb is 4, plus 2 when z is set, plus 1 when z2 is set, so arc verbs take the
        // values 4 to 7.
        addVerb((byte) (((z ? (byte) 2 : (byte) 0) | 4) | (z2 ? (byte) 1 : (byte) 0)));
        ensureCapacity(5);
        Object obj = data;
        int i = end;
        ((float[]) obj)[i++] = f;
        ((float[]) obj)[i++] = f2;
        ((float[]) obj)[i++] = f3;
        ((float[]) obj)[i++] = f4;
        ((float[]) obj)[i++] = f5;
        end = i;
    }

    public final void addVerb(byte b) {
        // index counts the recorded verbs here; when it reaches the array length, the verb array
        // doubles.
        if (index == ((byte[]) source).length) {
            byte[] bArr = new byte[((byte[]) source).length * 2];
            System.arraycopy(((byte[]) source), 0, bArr, 0, ((byte[]) source).length);
            source = bArr;
        }
        ((byte[]) source)[index++] = b;
    }

    public final void ensureCapacity(int i) {
        // One doubling is always enough: callers ask for at most 6 floats, and the array starts at
        // 16, so end + 6 never exceeds twice the length.
        if (((float[]) data).length < end + i) {
            float[] fArr = new float[((float[]) data).length * 2];
            System.arraycopy(((float[]) data), 0, fArr, 0, ((float[]) data).length);
            data = fArr;
        }
    }

    /**
     * Walks the verbs in order with a separate coordinate cursor i2, which advances by each verb's
     * coordinate count: 2, 2, 6, 4, 0 or 5. For example, moveTo then lineTo read coordinates 0-1
     * and then 2-3.
     */
    public final void replayTo(PathConsumer consumer) {
        int i2 = 0;
        for (int i = 0; i < index; i++) {
            byte verb = ((byte[]) source)[i];
            float[] coords = (float[]) data;
            switch (verb) {
                case 0:
                    consumer.moveTo(coords[i2], coords[i2 + 1]);
                    i2 += 2;
                    break;
                case 1:
                    consumer.lineTo(coords[i2], coords[i2 + 1]);
                    i2 += 2;
                    break;
                case 2:
                    consumer.cubicTo(coords[i2], coords[i2 + 1], coords[i2 + 2], coords[i2 + 3], coords[i2 + 4], coords[i2 + 5]);
                    i2 += 6;
                    break;
                case 3:
                    consumer.quadTo(coords[i2], coords[i2 + 1], coords[i2 + 2], coords[i2 + 3]);
                    i2 += 4;
                    break;
                case 8:
                    consumer.close();
                    break;
                // Any verb not matched above is replayed as an arc, with its two flags taken from
                // bits 2 and 1.
                default:
                    boolean z = (verb & 2) != 0;
                    boolean z2 = (verb & 1) != 0;
                    consumer.arcTo(coords[i2], coords[i2 + 1], coords[i2 + 2], z, z2, coords[i2 + 3], coords[i2 + 4]);
                    i2 += 5;
                    break;
            }
        }
    }

    /**
     * Space, newline, carriage return and tab count as whitespace.
     */
    public static boolean isWhitespace(int i) {
        return i == 32 || i == 10 || i == 13 || i == 9;
    }

    public PathData(String str) {
        data = new FloatParser();
        // The text is trimmed first, so end is the trimmed length and index 0 is its first
        // non-blank character.
        source = str.trim();
        end = ((String) source).length();
    }
}
