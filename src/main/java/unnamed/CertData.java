/*
 * Holds a certificate's bytes, exposes them wrapped for binder calls and keeps a hash of their
 * contents.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Arrays;

/**
 * A certificate's bytes, served over binder by {@link CertDataStub}.
 */
public final class CertData extends CertDataStub {
    public final byte[] bytes;
    public final int certHash;

    public CertData(byte[] bytes) {
        this.bytes = bytes;
        // Computed once from the contents at construction, so arrays with equal bytes give equal
        // hashes.
        this.certHash = Arrays.hashCode(bytes);
    }

    public final IObjectWrapper getBytesWrapper() {
        return ObjectWrapper.wrap(bytes);
    }
}
