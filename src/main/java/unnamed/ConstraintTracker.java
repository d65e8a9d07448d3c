/*
 * Keeps the ids of the work matching this constraint and the tracker's latest value, and reports
 * the matching ids to callback when a value arrives that does not constrain them. replace rebuilds
 * the id list and registers or unregisters with the tracker, so the tracker is listened to only
 * while some work needs it.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;

/**
 * WorkManager's constraint controller as WorkConstraintsTracker uses it: the work items that have one
 * constraint, the last value of the served system-state tracker it listens to, and the listener told
 * when the constraint is met for them.
 */
public abstract class ConstraintTracker implements ConstraintListener<Object> {
    /**
     * Created on the first call and returned to every later one, whatever context or executor
     * those calls pass.
     */
    private static Trackers shared;

    public final ArrayList<String> matchingWorkSpecIds = new ArrayList<>();
    public final androidx.work.impl.constraints.trackers.ConstraintTracker tracker;
    public Object currentValue;
    public ConstraintsListener callback;

    public ConstraintTracker(androidx.work.impl.constraints.trackers.ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * One set of system-state trackers for the process, as WorkManager keeps.
     */
    public static synchronized Trackers trackers(Context context, TaskExecutor taskExecutor) {
        if (shared == null) {
            // The application context is kept rather than the caller's, so an activity passed in
            // is not held by the static field.
            shared = new Trackers(context.getApplicationContext(), taskExecutor);
        }
        return shared;
    }

    public abstract boolean hasConstraint(WorkSpec workSpec);

    public abstract boolean isConstrained(Object value);

    public final void replace(Collection workSpecs) {
        matchingWorkSpecIds.clear();
        for (Object item : workSpecs) {
            WorkSpec workSpec = (WorkSpec) item;
            if (hasConstraint(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        if (matchingWorkSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        // Reports again at once with the value already held, so newly matched work need not wait
        // for the next change.
        updateCallback(callback, currentValue);
    }

    public final void updateCallback(ConstraintsListener listener, Object value) {
        if (matchingWorkSpecIds.isEmpty() || listener == null) {
            return;
        }
        // Nothing is reported before the first value arrives or while the value constrains; an
        // unconstraining value reports every matching id, not just new ones.
        if (value != null && !isConstrained(value)) {
            listener.reportConstraintsMet(matchingWorkSpecIds);
        }
    }

    @Override
    public final void onConstraintChanged(Object value) {
        currentValue = value;
        updateCallback(callback, value);
    }
}
