/*
 * Declares a single method, b, that returns an fb2 to its caller.
 */
package unnamed;

/**
 * A hasher that hands out its hash state (see {@link DigestHasher}); b() is the one member the tree uses.
 */
public interface ve0 {
    fb2 b();
}
