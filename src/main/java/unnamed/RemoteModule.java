/*
 * Every request opens with the interface token, so the remote binder can check which interface it
 * is called on. transact always recycles the request, so a parcel must not be used after it is
 * sent. A returned reply belongs to the caller.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Client side of the system's dynamite loader binder. A call is a request parcel opened by
 * newParcel, sent with its transaction code; the reply parcel comes back to the caller, who
 * recycles it.
 */
public final class RemoteModule {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamite.IDynamiteLoader";
    /** Transaction that answers a cursor over the module's row: version, then directory. */
    public static final int QUERY_MODULE = 7;

    public final IBinder binder;

    public RemoteModule(IBinder binder) {
        this.binder = binder;
    }

    public Parcel newParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(DESCRIPTOR);
        return parcel;
    }

    /** Sends the request, which is recycled, and returns the reply with its exception header read. */
    public Parcel transact(Parcel request, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, request, reply, 0);
            // Rethrows on this side any exception the remote side wrote into the reply, before any
            // results are read.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // The reply is recycled here because the caller never receives it on failure.
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }

    /** Asks for the module's cursor; the answer wraps a Cursor, or is null. */
    public IObjectWrapper getModuleCursor(IObjectWrapper context, boolean z, Long callId) throws RemoteException {
        Parcel request = newParcel();
        request.writeStrongBinder(context.asBinder());
        request.writeString(ModuleLoaderUtil.MODULE_ID);
        // Fields are written in the order the remote side reads them: binder, module id, the flag
        // as 1 or 0, then callId. callId is unboxed, so it must not be null.
        request.writeInt(z ? 1 : 0);
        request.writeLong(callId);
        Parcel reply = transact(request, QUERY_MODULE);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
