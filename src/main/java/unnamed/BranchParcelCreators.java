/*
 * Picks what to build from a parcel by the type index fixed at construction. Indexes 22 to 24
 * build the deep-link library's objects directly. Any other index is delegated to a ParcelCreator
 * of the same index, for single objects and arrays alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

/**
 * The Parcelable creators of the deep-link library's BranchUniversalObject, ContentMetadata and
 * LinkProperties (type indexes 22 to 24), each handing the parcel to the class's Parcel constructor.
 * Moved out of ParcelCreator, where R8 had merged these creators with the app's; the cases are as
 * they were there, type indexes included (the other indexes go to ParcelCreator).
 * It waits for those classes, which no library in the pom holds.
 */
public final class BranchParcelCreators implements Parcelable.Creator {
    /**
     * Fixed at construction: the type index of ParcelCreator. The indexes that this class does not
     * hold are handed to ParcelCreator.
     */
    public final int type;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 22:
                return new BranchUniversalObject(parcel);
            case 23:
                return new ContentMetadata(parcel);
            case 24:
                return new LinkProperties(parcel);
            // The other type indexes are ParcelCreator's.
            default:
                // Each call makes a new ParcelCreator for the index; for example, type 7 reads the
                // parcel as ParcelCreator(7) would.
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
            case 22:
                return new BranchUniversalObject[i];
            case 23:
                return new ContentMetadata[i];
            case 24:
                return new LinkProperties[i];
            default:
                // Same split as createFromParcel, so for 22 to 24 the array's element class is the
                // class built from one parcel; other indexes get ParcelCreator's array.
                return new ParcelCreator(this.type).newArray(i);
        }
    }

    /**
     * The index is stored as given and not checked.
     */
    public BranchParcelCreators(int i) {
        this.type = i;
    }
}
