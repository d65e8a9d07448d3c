/*
 * Parcel calls createFromParcel and newArray on this creator. Type 19 is built here directly.
 * Every other index builds a new ParcelCreator with the same index on each call and returns its
 * result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvono.learningtools.data.Session;

/**
 * The Parcelable creator of the data package's Session (type index 19), handing the parcel to its
 * Parcel constructor.
 * Moved out of ParcelCreator, where R8 had merged these creators with the app's; the cases are as
 * they were there, type indexes included (the other indexes go to ParcelCreator).
 * It waits for Session, which no file in the tree holds.
 */
public final class SessionParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction: the type index of ParcelCreator. The indexes that this class does not
     * hold are handed to ParcelCreator.
     */
    public final int type;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 19:
                // The parcel is passed on unread, so Session's constructor reads the fields from
                // the current position in the order they were written.
                return new Session(parcel);
            // The other type indexes are ParcelCreator's.
            default:
                // A new ParcelCreator is made for each call; none is cached here.
                return new ParcelCreator(this.type).createFromParcel(parcel);
        }
    }

    /**
     * Returns a typed array of length i for the same class that createFromParcel builds for this
     * type index. This lets Parcel fill arrays of that class.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 19:
                // An i of 0 gives an empty array, and a negative i throws
                // NegativeArraySizeException.
                return new Session[i];
            default:
                return new ParcelCreator(this.type).newArray(i);
        }
    }

    /**
     * The index is stored as given and not checked.
     */
    public SessionParcelCreator(int i) {
        this.type = i;
    }
}
