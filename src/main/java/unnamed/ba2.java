/*
 * Converts a 1-based value to a 0-based index by subtracting one, so 1 gives 0; it does no range
 * check.
 */
package unnamed;

/**
 * R8's helper of an enum it turned into ints (1 for the first constant): the constant's ordinal, as
 * RoundedTransformation switches on its corner type.
 */
public final class ba2 {
    private ba2() {
    }

    public static int y(int value) {
        return value - 1;
    }
}
