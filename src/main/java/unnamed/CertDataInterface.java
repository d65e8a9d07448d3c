package unnamed;

import android.os.IInterface;

/**
 * The binder interface of a certificate's data (its bytes and their hash).
 */
public interface CertDataInterface extends IInterface {
}
