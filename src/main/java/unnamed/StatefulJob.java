/*
 * Holds one volatile state object, starting as JobStates.EMPTY, with a static field updater that
 * lets callers compare-and-set it atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A job as its handler nodes see it (kotlinx.coroutines' JobSupport): its state, changed only by
 * compare-and-set through STATE; it starts active with no nodes.
 */
public class StatefulJob {
    /**
     * The updater finds the field by the name "state" and requires it to be volatile Object.
     * Renaming or retyping the field makes class initialization fail.
     */
    public static final AtomicReferenceFieldUpdater<StatefulJob, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(StatefulJob.class, Object.class, "state");

    public volatile Object state = JobStates.EMPTY;

    public final Object getState() {
        return state;
    }
}
