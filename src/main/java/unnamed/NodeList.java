/*
 * Head of a lock-free list of handler nodes that always reports itself active and is its own
 * parent.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListHead;

/**
 * The list of a job's handler nodes, itself an incomplete job state (kotlinx.coroutines' NodeList).
 */
public final class NodeList extends LockFreeLinkedListHead implements ParentHandle {
    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final NodeList getParent() {
        return this;
    }
}
