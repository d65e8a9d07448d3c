/*
 * Builds objects from parcels by the type index given at construction. Each case gets an end
 * position, then loops over fields. Every field starts with an int header whose low 16 bits are
 * the field id. Known ids are stored into locals, unknown ones are skipped, and the end bound is
 * passed on once the loop is done. Fields that are absent keep their defaults of null, false or 0.
 * Constructors take their arguments in their own order, which need not follow the ids. Indexes not
 * handled here are forwarded to a new ParcelCreator, both for reading and for arrays.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;

/**
 * The hand-written field loops of the Play Services classes zzo, zzq, zzs (type indexes 2 to 4) and
 * of the sign-in internals zaa, zai, zak (12, 14, 15). ParcelCreator reads these classes with
 * their own CREATOR, which reads the same layout; the loops stand here as the first commit had them.
 * Moved out of ParcelCreator, where R8 had merged these creators with the app's; the cases are as
 * they were there, type indexes included (the other indexes go to ParcelCreator).
 * It waits because these classes' constructors are not public, and for the field readers under their
 * R8 names (BaseScreen.readHeaderEnd and the rest, SafeParcelReader's in ParcelCreator).
 */
public final class PlayServicesParcelCreators implements Parcelable.Creator {
    /**
     * Fixed at construction: the type index of ParcelCreator. The indexes that this class does not
     * hold are handed to ParcelCreator.
     */
    public final int type;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Only type chooses the layout, so a creator made with a given index always reads the same
        // class.
        switch (this.type) {
            case 2: {
                // This comes before the loop because the position it returns bounds every field
                // read below.
                int end = BaseScreen.readHeaderEnd(parcel);
                // Absent fields keep these defaults. For example, a parcel holding only field 1
                // gives zzo(text, false, false, null, false).
                String text = null;
                IBinder binder = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                // A field that appears twice overwrites its earlier value.
                while (parcel.dataPosition() < end) {
                    // The char cast keeps the low 16 bits of the header as the id; for example, a
                    // header of 0x00080003 gives id 3. The readers still get the whole header.
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        text = BaseScreen.readString(parcel, header);
                    } else if (c == 2) {
                        firstFlag = BaseScreen.readBoolean(parcel, header);
                    } else if (c == 3) {
                        secondFlag = BaseScreen.readBoolean(parcel, header);
                    } else if (c == 4) {
                        binder = BaseScreen.readBinder(parcel, header);
                    } else if (c != 5) {
                        // Unknown ids are not an error. They go to skipField with their header,
                        // and the loop runs on until the position reaches end.
                        BaseScreen.skipField(parcel, header);
                    } else {
                        thirdFlag = BaseScreen.readBoolean(parcel, header);
                    }
                }
                // Takes the same end bound as the loop, once reading has stopped and before the
                // object is constructed.
                BaseScreen.ensureAtEnd(parcel, end);
                // Field 5 is passed last even though field 4, the binder, comes before it in the
                // arguments. Keep this mapping if the ids change.
                return new zzo(text, firstFlag, secondFlag, binder, thirdFlag);
            }
            case 3: {
                int end = BaseScreen.readHeaderEnd(parcel);
                String text = null;
                boolean flag = false;
                int secondValue = 0;
                // Field 3 becomes firstValue and field 4 becomes secondValue. Together with field
                // 2's text, they are passed in that order, with the flag from field 1 last.
                int firstValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        flag = BaseScreen.readBoolean(parcel, header);
                    } else if (c == 2) {
                        text = BaseScreen.readString(parcel, header);
                    } else if (c == 3) {
                        firstValue = BaseScreen.readInt(parcel, header);
                    } else if (c != 4) {
                        BaseScreen.skipField(parcel, header);
                    } else {
                        secondValue = BaseScreen.readInt(parcel, header);
                    }
                }
                BaseScreen.ensureAtEnd(parcel, end);
                // For example, fields 1=true, 2="a", 3=7 and 4=9 give zzq("a", 7, 9, true).
                return new zzq(text, firstValue, secondValue, flag);
            }
            case 4: {
                int end = BaseScreen.readHeaderEnd(parcel);
                String text = null;
                IBinder binder = null;
                boolean secondFlag = false;
                boolean firstFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        text = BaseScreen.readString(parcel, header);
                    } else if (c == 2) {
                        binder = BaseScreen.readBinder(parcel, header);
                    } else if (c == 3) {
                        firstFlag = BaseScreen.readBoolean(parcel, header);
                    } else if (c != 4) {
                        BaseScreen.skipField(parcel, header);
                    } else {
                        secondFlag = BaseScreen.readBoolean(parcel, header);
                    }
                }
                BaseScreen.ensureAtEnd(parcel, end);
                // Field 3 is passed before field 4, although field 4 is handled in the final else
                // branch of the loop.
                return new zzs(text, binder, firstFlag, secondFlag);
            }
            case 12: {
                int end = BaseScreen.readHeaderEnd(parcel);
                int firstValue = 0;
                int secondValue = 0;
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        firstValue = BaseScreen.readInt(parcel, header);
                    } else if (c == 2) {
                        secondValue = BaseScreen.readInt(parcel, header);
                    } else if (c != 3) {
                        BaseScreen.skipField(parcel, header);
                    } else {
                        // Field 3 is read as a nested parcelable through Intent.CREATOR and cast
                        // to Intent.
                        intent = (Intent) BaseScreen.readParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                BaseScreen.ensureAtEnd(parcel, end);
                // Here the argument order follows the ids 1, 2, 3.
                return new zaa(firstValue, secondValue, intent);
            }
            case 14: {
                int end = BaseScreen.readHeaderEnd(parcel);
                int value = 0;
                zat payload = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        value = BaseScreen.readInt(parcel, header);
                    } else if (c != 2) {
                        BaseScreen.skipField(parcel, header);
                    } else {
                        // Nested parcelables are read through their own CREATOR inside the bounds
                        // of this field's size.
                        payload = (zat) BaseScreen.readParcelable(parcel, header, zat.CREATOR);
                    }
                }
                BaseScreen.ensureAtEnd(parcel, end);
                // The arguments follow id order, field 1 then field 2; an absent payload stays
                // null.
                return new zai(value, payload);
            }
            case 15: {
                int end = BaseScreen.readHeaderEnd(parcel);
                int value = 0;
                ConnectionResult connectionResult = null;
                zav payload = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        value = BaseScreen.readInt(parcel, header);
                    } else if (c == 2) {
                        // ConnectionResult is read with its CREATOR, which in this app may be case
                        // 0 of this same class.
                        connectionResult = (ConnectionResult) BaseScreen.readParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (c != 3) {
                        BaseScreen.skipField(parcel, header);
                    } else {
                        payload = (zav) BaseScreen.readParcelable(parcel, header, zav.CREATOR);
                    }
                }
                BaseScreen.ensureAtEnd(parcel, end);
                // The arguments follow ids 1, 2, 3; any field that is absent stays 0 or null.
                return new zak(value, connectionResult, payload);
            }
            // The other type indexes are ParcelCreator's.
            default:
                // A new ParcelCreator is built on every call and used for this one read only.
                return new ParcelCreator(this.type).createFromParcel(parcel);
        }
    }

    /**
     * Returns a typed array of length i for the same class that createFromParcel builds for this
     * type index. This lets Parcel fill arrays of that class.
     */
    @Override
    public final Object[] newArray(int i) {
        // These cases must stay in step with createFromParcel's, index for index and class for
        // class. Otherwise arrays would be made of a class other than the one the creator returns.
        switch (this.type) {
            case 2:
                return new zzo[i];
            case 3:
                return new zzq[i];
            case 4:
                return new zzs[i];
            case 12:
                return new zaa[i];
            case 14:
                return new zai[i];
            case 15:
                return new zak[i];
            default:
                // Forwarded just like createFromParcel, so ParcelCreator picks the array class for
                // every other index.
                return new ParcelCreator(this.type).newArray(i);
        }
    }

    /**
     * The index is stored as given and not checked.
     */
    public PlayServicesParcelCreators(int i) {
        this.type = i;
    }
}
