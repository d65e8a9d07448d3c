package unnamed;

/**
 * The host that gives an accessibility node's bounds to a {@link ViewRectComparator}.
 */
public interface BoundsAdapter {
}
