package unnamed;

import android.os.IInterface;

/**
 * Binder interface that adds no methods to IInterface.
 */
public interface RemoteService2 extends IInterface {
}
