/*
 * Equality, hashing, printing and copying all go through these four methods, each given the raw
 * constant value.
 */
package unnamed;

/**
 * How MatcherValue's single constant is compared, hashed, printed and copied (ByteBuddy's property
 * delegate of an annotation constant).
 */
public interface ValueHandler {
    boolean valueEquals(Object value, Object other);

    int valueHashCode(Object value);

    String valueToString(Object value);

    Object createValue(Object value);
}
