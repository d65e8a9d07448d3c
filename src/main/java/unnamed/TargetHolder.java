/*
 * Immutable wrapper: its KeyedTarget is final and set once by the constructor.
 */
package unnamed;

/**
 * Holds the listener that a {@link CachePolicy} tells of each resource it removes.
 */
public final class TargetHolder implements CacheTarget {
    public final KeyedTarget listener;

    public TargetHolder(KeyedTarget listener) {
        this.listener = listener;
    }
}
