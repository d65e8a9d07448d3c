/*
 * Abstract ApiCall that tells, for a given connection, whether the call is supported and which
 * Feature entries it needs.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class ClientFeatureProvider extends ApiCall {
    public abstract boolean isSupported(ApiConnection connection);

    public abstract Feature[] getRequiredFeatures(ApiConnection connection);

    public ClientFeatureProvider(int moduleReference) {
        super(moduleReference);
    }
}
