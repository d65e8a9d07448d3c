/*
 * Reacts to connectivity broadcasts by reading the active network again, storing the result in the
 * monitor, and notifying the monitor's callback only when the connected state flipped.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The connectivity broadcast receiver of a {@link NetworkStateMonitor}: on each broadcast it reads
 * the connection again and tells the monitor's listener when it changed.
 */
public final class NetworkStateReceiver extends BroadcastReceiver {
    public final int kind;
    public final NetworkStateMonitor monitor;

    public NetworkStateReceiver(int kind, NetworkStateMonitor monitor) {
        this.kind = kind;
        this.monitor = monitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The old value is captured first so the comparison below sees the state from before this
        // broadcast.
        boolean wasConnected = monitor.connected;
        NetworkInfo info = ((ConnectivityManager) monitor.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network counts as disconnected.
        monitor.connected = info != null && info.isConnected();
        // Repeated broadcasts that leave the state unchanged produce no callback. The kind field
        // plays no part in this.
        if (wasConnected != monitor.connected) {
            monitor.callback.onConnectivityChanged(monitor.connected);
        }
    }
}
