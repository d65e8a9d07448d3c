/*
 * Forwards connection outcomes to the owning ClientConnection's resultListener. Success delivers
 * RESULT_SUCCESS and returns true, and failure delivers the given result.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionCallbacks extends BaseConnectionCallbacks {
    public final ClientConnection owner;

    @Override
    public final boolean reportSuccess() {
        this.owner.resultListener.deliver(ConnectionResult.RESULT_SUCCESS);
        return true;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        ClientConnection connection = this.owner;
        connection.resultListener.deliver(result);
        System.currentTimeMillis();
    }

    /**
     * The owner is handed to the base with a null third argument and is also kept here for
     * delivering results.
     */
    public ConnectionCallbacks(ClientConnection owner, int code) {
        super(owner, code, null);
        this.owner = owner;
    }
}
