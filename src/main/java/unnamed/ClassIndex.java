/*
 * Pairs a class, held by TypedEntry, with an int index fixed at construction.
 */
package unnamed;

public final class ClassIndex extends TypedEntry {
    public final int index;

    public ClassIndex(int index, Class<?> type) {
        super(type);
        this.index = index;
    }
}
