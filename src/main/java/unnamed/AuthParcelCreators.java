/*
 * Rebuilds auth objects from a Parcel for type indexes 5 to 11 and makes arrays of their classes,
 * handing any other index to a new ParcelCreator. Each case gets the end position of the object's
 * fields and loops while the parcel position is before it. On each pass it reads an int field
 * header, uses the header's low 16 bits as the field id, and checks the end once the loop stops.
 * Known ids are read into locals and unknown ids are skipped, so extra fields do not stop reading.
 * A field that never appears leaves its local at null or 0, and the object is built from the
 * locals after the loop.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.internal.auth.zzab;
import com.google.android.gms.internal.auth.zzad;
import com.google.android.gms.internal.auth.zzaf;
import com.google.android.gms.internal.auth.zzah;
import com.google.android.gms.internal.auth.zzv;
import com.google.android.gms.internal.auth_api.zbp;
import com.google.android.gms.internal.auth_api.zbu;

/**
 * The Parcelable creators of the auth libraries' internal classes (type indexes 5 to 11): the
 * credential requests zbp and zbu and the account internals zzab, zzad, zzaf, zzah and zzv, each a
 * field-tagged loop.
 * Moved out of ParcelCreator, where R8 had merged these creators with the app's; the cases are as
 * they were there, type indexes included (the other indexes go to ParcelCreator).
 * It waits for those classes, which no library in the pom holds (play-services-auth's internals have
 * other names), and for the field readers under their R8 names (BaseScreen.readHeaderEnd and the
 * rest, SafeParcelReader's in ParcelCreator).
 */
public final class AuthParcelCreators implements Parcelable.Creator {
    /**
     * Fixed at construction: the type index of ParcelCreator. The indexes that this class does not
     * hold are handed to ParcelCreator.
     */
    public final int type;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The type fixed at construction picks the case on every call.
        switch (this.type) {
            // Cases 5 and 6 read the same single Credential field and differ only in the class
            // they build.
            case 5: {
                // end bounds the field loop: reading stops once the parcel position reaches it.
                int end = BaseScreen.readHeaderEnd(parcel);
                Credential credential = null;
                // If the position is already at or past end, the loop body never runs and every
                // field keeps its default.
                while (parcel.dataPosition() < end) {
                    // The full header is passed to the readers, while the char cast keeps only its
                    // low 16 bits for the id test.
                    int header = parcel.readInt();
                    // Every id other than 1 is skipped, so an empty parcel yields a null
                    // credential.
                    if (((char) header) != 1) {
                        BaseScreen.skipField(parcel, header);
                    } else {
                        credential = (Credential) BaseScreen.readParcelable(parcel, header, Credential.CREATOR);
                    }
                }
                // Runs even when the loop read nothing, so an empty field block is still checked
                // against end.
                BaseScreen.ensureAtEnd(parcel, end);
                // Example: a parcel holding only a field with id 2 skips it and builds zbp with a
                // null credential.
                return new zbp(credential);
            }
            case 6: {
                int end = BaseScreen.readHeaderEnd(parcel);
                Credential credential = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        BaseScreen.skipField(parcel, header);
                    } else {
                        credential = (Credential) BaseScreen.readParcelable(parcel, header, Credential.CREATOR);
                    }
                }
                BaseScreen.ensureAtEnd(parcel, end);
                return new zbu(credential);
            }
            case 7: {
                int end = BaseScreen.readHeaderEnd(parcel);
                String text = null;
                // Stays 0 when field 3 is absent, just as text stays null without field 2.
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        // Field 1 is read only to advance past it. Its value is dropped, and the
                        // constructed object never receives it. Cases 8 to 11 do the same.
                        BaseScreen.readInt(parcel, header);
                    } else if (c == 2) {
                        // A repeated id 2 overwrites the earlier text, so the last occurrence
                        // wins; the same holds for every id in every case.
                        text = BaseScreen.readString(parcel, header);
                    } else if (c != 3) {
                        BaseScreen.skipField(parcel, header);
                    } else {
                        value = BaseScreen.readInt(parcel, header);
                    }
                }
                BaseScreen.ensureAtEnd(parcel, end);
                // Field 3 is passed first and field 2 second, the reverse of their ids.
                return new zzab(value, text);
            }
            case 8: {
                int end = BaseScreen.readHeaderEnd(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        BaseScreen.readInt(parcel, header);
                    } else if (c != 2) {
                        BaseScreen.skipField(parcel, header);
                    } else {
                        text = BaseScreen.readString(parcel, header);
                    }
                }
                BaseScreen.ensureAtEnd(parcel, end);
                // zzad gets field 2's string, or null if that field never appeared.
                return new zzad(text);
            }
            case 9: {
                int end = BaseScreen.readHeaderEnd(parcel);
                String text = null;
                // Stays null when field 3 is absent, and zzaf then receives null bytes.
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        BaseScreen.readInt(parcel, header);
                    } else if (c == 2) {
                        text = BaseScreen.readString(parcel, header);
                    } else if (c != 3) {
                        BaseScreen.skipField(parcel, header);
                    } else {
                        bytes = BaseScreen.readByteArray(parcel, header);
                    }
                }
                BaseScreen.ensureAtEnd(parcel, end);
                // The byte array from field 3 is passed before the string from field 2.
                return new zzaf(bytes, text);
            }
            case 10: {
                int end = BaseScreen.readHeaderEnd(parcel);
                String text = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        BaseScreen.readInt(parcel, header);
                    } else if (c == 2) {
                        text = BaseScreen.readString(parcel, header);
                    } else if (c != 3) {
                        BaseScreen.skipField(parcel, header);
                    } else {
                        // Read with PendingIntent.CREATOR and cast; the value stays null when
                        // field 3 is absent.
                        pendingIntent = (PendingIntent) BaseScreen.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                BaseScreen.ensureAtEnd(parcel, end);
                // The PendingIntent from field 3 is passed before the string from field 2.
                return new zzah(pendingIntent, text);
            }
            case 11: {
                int end = BaseScreen.readHeaderEnd(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        BaseScreen.readInt(parcel, header);
                    } else if (c != 2) {
                        BaseScreen.skipField(parcel, header);
                    } else {
                        text = BaseScreen.readString(parcel, header);
                    }
                }
                BaseScreen.ensureAtEnd(parcel, end);
                // Field 2 is the only constructor argument here; every id except 1 and 2 is
                // skipped.
                return new zzv(text);
            }
            // The other type indexes are ParcelCreator's.
            default:
                // A new ParcelCreator is made on each call for these indexes, so nothing is cached
                // between calls.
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
            case 5:
                // A negative i throws NegativeArraySizeException when the array is created.
                return new zbp[i];
            case 6:
                return new zbu[i];
            case 7:
                return new zzab[i];
            case 8:
                return new zzad[i];
            case 9:
                return new zzaf[i];
            case 10:
                return new zzah[i];
            case 11:
                return new zzv[i];
            default:
                // Same delegation as createFromParcel, so both methods send the same indexes to
                // ParcelCreator.
                return new ParcelCreator(this.type).newArray(i);
        }
    }

    /**
     * The index is stored as given and not checked.
     */
    public AuthParcelCreators(int i) {
        this.type = i;
    }
}
