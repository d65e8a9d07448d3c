/*
 * Fields are final and set once; the constructor checks neither nulls nor the operation's range.
 */
package unnamed;

/**
 * An attribute test of a {@link CssSelector}: the attribute's name, the operation (an enum R8 turned into an
 * int, read through {@code AnalyticsTracker.toOrdinal}) and the value compared with.
 */
public final class AttributeCondition {
    public final String name;
    public final int operation;
    public final String value;

    public AttributeCondition(String name, int operation, String value) {
        this.name = name;
        this.operation = operation;
        this.value = value;
    }
}
