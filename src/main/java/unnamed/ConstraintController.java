/*
 * One class covers five constraints. kind chooses the shared tracker it listens to, the WorkSpec
 * test that decides which work it applies to, and how a tracker value is judged. Kinds 2 and 3
 * share the network state tracker, and any kind outside 0 to 4 behaves as 3 in all three places.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * WorkManager's constraint controllers by kind: 0 battery charging, 1 battery not low, 2 network
 * connected, 3 network unmetered, 4 storage not low.
 */
public final class ConstraintController extends ConstraintTracker {
    public final int kind;

    public ConstraintController(Context context, TaskExecutor taskExecutor, int kind) {
        // trackerOf is static because it runs inside the super call, before kind is assigned.
        super(trackerOf(ConstraintTracker.trackers(context, taskExecutor), kind));
        this.kind = kind;
    }

    private static androidx.work.impl.constraints.trackers.ConstraintTracker trackerOf(
            androidx.work.impl.constraints.trackers.Trackers trackers, int kind) {
        switch (kind) {
            case 0:
                return trackers.getBatteryChargingTracker();
            case 1:
                return trackers.getBatteryNotLowTracker();
            case 4:
                return trackers.getStorageNotLowTracker();
            default:
                return trackers.getNetworkStateTracker();
        }
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        switch (kind) {
            case 0:
                return workSpec.constraints.requiresCharging();
            case 1:
                return workSpec.constraints.requiresBatteryNotLow();
            case 4:
                return workSpec.constraints.requiresStorageNotLow();
            case 2:
                return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
            default:
                NetworkType type = workSpec.constraints.getRequiredNetworkType();
                // TEMPORARILY_UNMETERED only counts from API 30, so on API 29 work asking for it
                // is not tracked here.
                return type == NetworkType.UNMETERED
                        || (Build.VERSION.SDK_INT >= 30 && type == NetworkType.TEMPORARILY_UNMETERED);
        }
    }

    @Override
    public final boolean isConstrained(Object value) {
        switch (kind) {
            case 0:
            case 1:
            case 4:
                // The battery and storage trackers report a Boolean, where true means the
                // condition holds.
                return !((Boolean) value);
            case 2: {
                NetworkState state = (NetworkState) value;
                // From API 26 the network must also be validated, meaning it reaches the internet,
                // not just be connected.
                if (Build.VERSION.SDK_INT >= 26) {
                    return !state.isConnected() || !state.isValidated();
                }
                return !state.isConnected();
            }
            default: {
                NetworkState state = (NetworkState) value;
                // Kind 3 needs a connected network that is not metered.
                return !state.isConnected() || state.isMetered();
            }
        }
    }
}
