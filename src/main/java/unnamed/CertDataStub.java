/*
 * Binder stub that answers incoming transactions under the ICertData interface descriptor passed
 * to the superclass. Codes 1 and 2 cast this to CertData, so they work only when the instance is a
 * CertData.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class CertDataStub extends BinderStub implements CertDataInterface {
    public static final int DEFAULT_FLAG;

    @Override
    public final boolean dispatchTransaction(int code,
                                             Parcel source,
                                             Parcel reply) {
        CertData certData;
        boolean handled = true;
        IObjectWrapper wrapper;
        // Code 1 writes the wrapped bytes as a binder interface and code 2 writes certHash as an
        // int. Both write the no-exception header first so the reply can be read. Any other code
        // returns false, meaning not handled.
        switch (code) {
            case 1:
                wrapper = ((CertData) this).getBytesWrapper();
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, wrapper);
                return handled;
            case 2:
                certData = (CertData) this;
                reply.writeNoException();
                reply.writeInt(certData.certHash);
                return handled;
            default:
                return false;
        }
    }

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData", 1);
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
