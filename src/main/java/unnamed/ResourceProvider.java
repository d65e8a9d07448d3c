/*
 * Callers may fill the result freely, since no instance is shared.
 */
package unnamed;

/** Gives a new, empty collection on each call. */
public interface ResourceProvider {

    Object createCollection();
}
