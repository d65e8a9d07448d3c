/*
 * Holds a single static int shared by every caller, starting at zero.
 */
package unnamed;

/**
 * The iterable an {@link IteratorWrapper} walks; the wrapper reads its static marker when an element is
 * removed (a count of changes), the one member the tree uses.
 */
public class SourceIterable {
    public static int marker;
}
