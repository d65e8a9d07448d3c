/*
 * Keeps one Class as a final key that subclasses extend.
 */
package unnamed;

/**
 * An entry keyed by a class (ClassIndex adds its index).
 */
public class TypedEntry {
    public final Class<?> type;

    public TypedEntry(Class<?> type) {
        this.type = type;
    }
}
