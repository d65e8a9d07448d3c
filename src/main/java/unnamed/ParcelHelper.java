/*
 * Writes an interface into a parcel as its binder, or writes a null binder when the interface
 * itself is null.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Parcel helpers of the binder pieces.
 */
public final class ParcelHelper {
    /** Writes the interface's binder, or null for a null interface. */
    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
