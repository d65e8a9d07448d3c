/*
 * Maps each lifecycle event to the Lifecycle.State that the owner is in right after that event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY;

    /**
     * Switches on ordinal(), so reordering the constants changes the mapping. ON_CREATE and
     * ON_STOP give CREATED, ON_START and ON_PAUSE give STARTED, and ON_ANY throws.
     */
    public final Lifecycle.State getTargetState() {
        switch(ordinal()) {
            case 0:
            case 4:
                return Lifecycle.State.CREATED;
            case 1:
            case 3:
                return Lifecycle.State.STARTED;
            case 2:
                return Lifecycle.State.RESUMED;
            case 5:
                return Lifecycle.State.DESTROYED;
            default:
                throw new IllegalArgumentException(this + " has no target state");
        }
    }
}
