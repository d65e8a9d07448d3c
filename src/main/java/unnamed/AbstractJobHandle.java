/*
 * Base for a node that sits in a StatefulJob's state slot and can remove itself from it. dispose
 * reads the job through getJob, which throws if job was never assigned. If the slot still holds
 * this node, dispose swaps it for JobStates.EMPTY with a compare-and-set on StatefulJob.STATE. If
 * the slot holds another ParentHandle that has a parent, dispose calls remove instead. Subclasses
 * supply onJobFailed, while isActive is always true and getParent always null for the node itself.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AbstractJobHandle extends JobBase implements Continuation2, ParentHandle, DisposableHandle {
    public StatefulJob job;

    @Override
    public final void dispose() {
        StatefulJob j = getJob();
        // The outer loop rereads the state after a competing change, so the instanceof checks are
        // redone on the new value.
        while (true) {
            Object u = j.getState();
            if (!(u instanceof AbstractJobHandle)) {
                if (!(u instanceof ParentHandle)) {
                    return;
                }
                // A list-style state with a non-null parent means this node must be unlinked
                // through remove; without a parent nothing is done.
                if (((ParentHandle) u).getParent() != null) {
                    remove();
                }
                return;
            }
            if (u != this) {
                return; // the state belongs to another node, nothing left to do
            }
            EmptyState w = JobStates.EMPTY; // replace this node with the empty state
            boolean success;
            while (true) { // lock-free loop on the job state
                AtomicReferenceFieldUpdater updater = StatefulJob.STATE;
                if (updater.compareAndSet(j, u, w)) {
                    success = true;
                    break;
                }
                // A failed compare-and-set is retried only while the slot still holds this node;
                // any other value sends control back to the outer loop.
                if (updater.get(j) != u) {
                    success = false;
                    break;
                }
            }
            if (success) {
                return;
            }
        }
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final NodeList getParent() {
        return null;
    }

    public abstract void onJobFailed(Throwable th);

    public final StatefulJob getJob() {
        StatefulJob current = job;
        if (current != null) {
            return current;
        }
        // This call throws, so the throw null after it is never reached and only ends the method
        // for Java's return checks.
        Intrinsics.throwUninitializedPropertyAccessException("job");
        throw null;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this) + "[job@" + DebugStringsKt.getHexAddress(getJob()) + ']';
    }
}
