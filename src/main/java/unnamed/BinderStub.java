/*
 * Routes incoming binder calls of a Play Services interface. The constructor registers this object
 * as the local implementation of its descriptor. onTransact checks the caller's interface token
 * before passing user-range calls to dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The local side of a Play Services binder interface: checks the interface token of each call and
 * hands the call to {@link #dispatchTransaction}.
 */
public abstract class BinderStub extends Binder implements IInterface {
    public final int kind;

    public BinderStub(String descriptor, int kind) {
        this.kind = kind;
        attachInterface(this, descriptor);
    }

    /** Runs call {@code code}; false when this interface has no such call. */
    public abstract boolean dispatchTransaction(int code, Parcel source, Parcel reply);

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions, such as the interface query,
        // and are left to Binder.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the parcel was written for another interface.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply);
    }
}
