package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultHolder {
    public final ConnectionResult result;
    public final int errorCode;

    public ConnectionResultHolder(ConnectionResult result, int errorCode) {
        Checks.checkNotNull(result);
        this.result = result;
        this.errorCode = errorCode;
    }
}
