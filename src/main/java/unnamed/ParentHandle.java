/*
 * Exposes whether an unfinished state is active, and the node list it holds.
 */
package unnamed;

/**
 * A job state that is not complete yet (kotlinx.coroutines' Incomplete): whether it is active, and
 * the list of handler nodes it holds, if any.
 */
public interface ParentHandle {
    boolean isActive();

    NodeList getParent();
}
