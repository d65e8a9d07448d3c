/*
 * Tracks network state and holds back work that requires a metered network until such a network is
 * connected.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * WorkManager's network-metered constraint controller (metering is known from API 26).
 */
public final class NetworkConstraintController extends ConstraintTracker {
    public NetworkConstraintController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTracker.trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        // Only work whose required network type is exactly METERED is governed by this controller.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // Below API 26 metering cannot be read, so being connected is enough. From API 26 an
        // unmetered connection, such as Wi-Fi on API 30, still counts as constrained.
        if (Build.VERSION.SDK_INT < 26) {
            return !state.isConnected();
        }
        return !state.isConnected() || !state.isMetered();
    }
}
