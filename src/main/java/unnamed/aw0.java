/*
 * Maps a 1-based int to a name in a fixed table of fifteen entries; the private constructor means
 * only the static lookup is used.
 */
package unnamed;

/**
 * The names of RoundedTransformation's corner types, which R8 turned into ints (1 for the first).
 */
public final class aw0 {
    private static final String[] NAMES = {"ALL", "TOP_LEFT", "TOP_RIGHT", "BOTTOM_LEFT", "BOTTOM_RIGHT", "TOP",
            "BOTTOM", "LEFT", "RIGHT", "OTHER_TOP_LEFT", "OTHER_TOP_RIGHT", "OTHER_BOTTOM_LEFT", "OTHER_BOTTOM_RIGHT",
            "DIAGONAL_FROM_TOP_LEFT", "DIAGONAL_FROM_TOP_RIGHT"};

    private aw0() {
    }

    public static String F(int value) {
        // Value 1 gives "ALL" and 15 gives the last entry; 0, a negative, or anything above 15
        // throws ArrayIndexOutOfBoundsException, since nothing checks the range.
        return NAMES[value - 1];
    }
}
