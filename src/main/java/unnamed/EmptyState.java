/*
 * An immutable job state holding only an active flag. getParent always returns null because this
 * state holds no node list.
 */
package unnamed;

/**
 * The state of a job with no handler nodes (kotlinx.coroutines' Empty), active or not.
 */
public final class EmptyState implements ParentHandle {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final NodeList getParent() {
        return null;
    }
}
