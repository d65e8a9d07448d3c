/*
 * Clearing state here keeps a reused object from leaking its earlier contents.
 */
package unnamed;

/** Glide's FactoryPools.Resetter role: readies an object as it goes back to its pool. */
public interface Resetter {

    void reset(Object object);
}
