package unnamed;

/** The collection EntityTableAdapter.createCollection gives for type 1. */
public final class ArrayStore {
}
