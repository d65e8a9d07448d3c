package unnamed;

/**
 * Base of cache specs (CacheSpec); it declares no members.
 */
public interface Spec {
}
