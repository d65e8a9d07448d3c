/*
 * An abstract matcher with a specificity, a test against a value and a way to create a value;
 * subclasses define all three.
 */
package unnamed;

/**
 * ByteBuddy's loaded annotation value as MatcherValue implements it: its state (1 undefined,
 * 2 unresolved, 3 resolved), whether it represents a value, and the value it resolves to.
 */
public abstract class Matcher2 {
    public abstract int getSpecificity();

    public abstract boolean matches(Object value);

    public abstract Object createValue();
}
