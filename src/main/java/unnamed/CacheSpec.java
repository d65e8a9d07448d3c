/*
 * Interface extending Spec that declares no members of its own.
 */
package unnamed;

public interface CacheSpec extends Spec {
}
