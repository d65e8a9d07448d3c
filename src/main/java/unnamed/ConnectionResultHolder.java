/*
 * Pairs a non-null ConnectionResult with an int error code; a null result makes the constructor
 * throw through Preconditions.checkNotNull.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public final class ConnectionResultHolder {
    public final ConnectionResult result;
    public final int errorCode;

    public ConnectionResultHolder(ConnectionResult result, int errorCode) {
        Preconditions.checkNotNull(result);
        this.result = result;
        this.errorCode = errorCode;
    }
}
