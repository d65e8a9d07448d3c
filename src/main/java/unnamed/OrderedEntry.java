/*
 * Holds a mutable int used as its sort key.
 */
package unnamed;

/**
 * An entry with a sort order (TypedComparator's kind 2 sorts by it).
 */
public class OrderedEntry {
    public int order;
}
