/*
 * Forwards every broadcast to DynamicModuleHolder.onUpdate, ignoring the context and the intent's
 * contents.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver a {@link DynamicModuleHolder} registers (kind 0, the only one built): each broadcast
 * tells the holder to update.
 */
public final class ForwardingReceiver extends BroadcastReceiver {
    public final int kind;
    public final DynamicModuleHolder holder;

    public ForwardingReceiver(int kind, DynamicModuleHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Runs on the thread the receiver was registered for, which is the main thread unless a
        // handler was given at registration.
        holder.onUpdate();
    }
}
