/*
 * A single accessor that exposes the object's StateGuard to the pool holding it.
 */
package unnamed;

/** Glide's FactoryPools.Poolable role: a pooled object whose guard the pool marks when it takes the object back. */
public interface Guarded {

    StateGuard getGuard();
}
