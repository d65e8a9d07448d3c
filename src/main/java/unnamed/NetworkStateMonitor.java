/*
 * Tracks connectivity through a broadcast receiver that lives between register and onStop.
 * register records whether an active network is connected. The registered flag makes repeated
 * register or onStop calls do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStateMonitor implements LifecycleListener {
    public final Context context;
    public final NetworkListener callback;

    public final NetworkStateReceiver receiver =
        new NetworkStateReceiver(3, this);
    public boolean connected;
    public boolean registered;

    public NetworkStateMonitor(Context context, NetworkListener callback) {
        // Registration and removal both go through this application context, which must match for
        // unregisterReceiver.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    public final void register() {
        if (!registered) {
            Context context = this.context;
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // No active network counts as disconnected.
            connected = (info != null) && info.isConnected();
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
