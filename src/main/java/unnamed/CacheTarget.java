package unnamed;

/**
 * What a {@link CachePolicy} reports to: the holder of the listener for removed resources, or a
 * network listener.
 */
public interface CacheTarget {
}
