/*
 * Decides whether work items may run by checking a fixed array of constraint trackers, and reports
 * to a callback which of a given list of items have no blocking constraint. replaceWorkSpecs
 * detaches every tracker's listener, gives each tracker the new work specs, and then attaches this
 * object as every tracker's listener. reset clears the matched IDs of trackers that have any. All
 * methods run under one lock.
 */
package unnamed;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Tracks all of the constraints for work items.
 */
public final class WorkConstraintsTracker implements ConstraintsListener {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final ConstraintsCallback callback;
    public final ConstraintTracker[] trackers;
    public final Object lock;


    public WorkConstraintsTracker(
            Context context, TaskExecutor taskExecutor,
            ConstraintsCallback callback
    ) {
        Context applicationContext = context.getApplicationContext();
        this.callback = callback;

        // The array order sets the order in which trackers are checked. The five
        // ConstraintController instances differ only by their int argument.
        trackers = new ConstraintTracker[]{
                new ConstraintController(
                        applicationContext,
                        taskExecutor, 0), new ConstraintController(
                applicationContext, taskExecutor,
                1), new ConstraintController(
                applicationContext, taskExecutor,
                4), new ConstraintController(
                applicationContext, taskExecutor,
                2), new ConstraintController(
                applicationContext, taskExecutor,
                3), new ConnectivityConstraintController(
                applicationContext,
                taskExecutor), new NetworkConstraintController(
                applicationContext,
                taskExecutor)};

        // One monitor guards every method. Java monitors are reentrant, so reportConstraintsMet
        // can call areConstraintsMet while it already holds the lock.
        lock = new Object();
    }

    /**
     * @param workSpecId The work item to check for.
     * @return {@code false} if any of the constraints are not met for this work item
     */
    public final boolean areConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintTracker tracker : trackers) {
                // A tracker with no current value cannot block anything. A tracker blocks only
                // when its value is constraining and its matched IDs include this ID.
                Object currentValue = tracker.currentValue;
                if (currentValue != null && tracker.isConstrained(currentValue)
                        && tracker.matchingWorkSpecIds.contains(workSpecId)) {
                    Logger.get()
                                     .debug(TAG, String
                                             .format(
                                                     "Work %s constrained by %s",
                                                     workSpecId,
                                                     tracker
                                                             .getClass()
                                                             .getSimpleName()));
                    // The check stops at the first blocking tracker. The result is true only when
                    // no tracker blocks, which includes the case where no tracker has a value yet.
                    return false;
                }
            }
            return true;
        }
    }

    public final void reportConstraintsMet(ArrayList<String> workSpecIds) {
        synchronized (lock) {
            // For example, given IDs a and b where only b is matched by a constraining tracker,
            // the callback receives just [a]. An empty input still sends an empty list to the
            // callback.
            ArrayList<String> unconstrainedWorkSpecIds = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (areConstraintsMet(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    unconstrainedWorkSpecIds.add(workSpecId);
                }
            }
            if (callback != null) {
                callback.onConstraintsMet(unconstrainedWorkSpecIds);
            }
        }
    }

    public final void replaceWorkSpecs(Collection workSpecs) {
        synchronized (lock) {
            for (ConstraintTracker tracker : trackers) {
                // The first pass sets every attached listener to null and passes that null to
                // updateCallback, so the replace pass runs with no listener set on any tracker.
                if (tracker.callback != null) {
                    tracker.callback = null;
                    tracker.updateCallback(null, tracker.currentValue);
                }
            }

            for (ConstraintTracker tracker : trackers) {
                tracker.replace(workSpecs);
            }

            for (ConstraintTracker tracker : trackers) {
                // The last pass attaches this object to each tracker and hands it that tracker's
                // current value through updateCallback.
                if (tracker.callback != this) {
                    tracker.callback = this;
                    tracker.updateCallback(this, tracker.currentValue);
                }
            }
        }
    }

    /**
     * Resets everything.
     */
    public final void reset() {
        synchronized (lock) {
            for (ConstraintTracker tracker : trackers) {
                ArrayList matchingWorkSpecIds = tracker.matchingWorkSpecIds;
                // Only trackers with a non-empty match list are cleared and removed as listeners
                // from their inner tracker. Trackers whose list is already empty are skipped.
                if (!matchingWorkSpecIds.isEmpty()) {
                    matchingWorkSpecIds.clear();
                    tracker.tracker.removeListener(tracker);
                }
            }
        }
    }
}
