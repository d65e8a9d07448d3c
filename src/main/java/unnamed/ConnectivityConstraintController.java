/*
 * Applies to work whose required network type is NOT_ROAMING and reports it blocked while the
 * shared network state tracker's last state is disconnected or roaming.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * WorkManager's network-not-roaming constraint controller (roaming is known from API 24).
 */
public final class ConnectivityConstraintController extends ConstraintTracker {
    public ConnectivityConstraintController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTracker.trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // Below API 24 roaming is not checked, so any connected network passes; a connected
        // roaming network counts as met there.
        if (Build.VERSION.SDK_INT < 24) {
            return !state.isConnected();
        }
        return !state.isConnected() || !state.isNotRoaming();
    }
}
