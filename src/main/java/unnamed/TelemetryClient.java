/*
 * Sends telemetry data to a Google Play services binder, and also holds the fields that its three
 * constructors fill in different ways. sendTelemetry writes an interface token, a presence flag
 * and, if present, the TelemetryData into a Parcel. It then makes a one-way transaction, recycles
 * the parcel and completes the task with a null result. packageName and client are untyped because
 * one constructor stores a String and the other a Feature array or another client in them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

import java.io.Serializable;

public final class TelemetryClient {
    public boolean enabled;
    public final int clientVersion;

    public TelemetryClient ( ) {
        enabled = true;
        clientVersion = 0;
    }

    public final void sendTelemetry(ApiClient apiClient, TaskCompleter taskCompleter) {
        try {
            // The data is reached through the nested client chain, so client must be a
            // TelemetryClient whose own client is an ActionCallback.
            Parcelable telemetryData = (TelemetryData) ((ActionCallback) ((TelemetryClient) client).client).data;
            BaseProxy serviceProxy = (ServiceProxy) ((ClientConnection) apiClient).connect();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(serviceProxy.descriptor);
            int i = ParcelFlags.VALUE;
            // The leading int marks whether a TelemetryData follows: 0 when it is null, 1 when it
            // is written after the flag.
            if (telemetryData == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                telemetryData.writeToParcel(parcel, 0);
            }
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is needed; the finally block
                // recycles the parcel even when the transaction throws.
                serviceProxy.binder.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            taskCompleter.setResult(null);
        } catch (Throwable th) {
            // Any throwable, checked ones included, propagates unchanged, and then the task is not
            // completed.
            throw rethrow(th);
        }
    }

    public TelemetryClient(final String clientName, final boolean enabled) {
        this.packageName = "com.google.android.gms";
        this.client = clientName;
        this.clientVersion = 4225;
        this.enabled = enabled;
    }

    public TelemetryClient(final TelemetryClient client, final Feature[] features, final boolean flag, final int clientVersion) {
        this.client = client;
        this.packageName = features;
        // Telemetry is enabled only when a features array is given and the flag is true; a null
        // array disables it.
        this.enabled = (features != null && flag);
        this.clientVersion = clientVersion;
    }

    public Serializable packageName;
    public Object client;

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
