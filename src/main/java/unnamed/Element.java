package unnamed;

/**
 * An item an Accumulator collects and prints; it declares no members.
 */
public interface Element {
}
