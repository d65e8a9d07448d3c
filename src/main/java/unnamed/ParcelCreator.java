package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.internal.auth.zzab;
import com.google.android.gms.internal.auth.zzad;
import com.google.android.gms.internal.auth.zzaf;
import com.google.android.gms.internal.auth.zzah;
import com.google.android.gms.internal.auth.zzv;
import com.google.android.gms.internal.auth_api.zbp;
import com.google.android.gms.internal.auth_api.zbu;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.firebase.messaging.RemoteMessage;
import com.obvono.learningtools.data.ExpandImageInfo;
import com.obvono.learningtools.data.IdItem;
import com.obvono.learningtools.data.Session;

import de.psdev.licensesdialog.model.Notice;
import de.psdev.licensesdialog.model.Notices;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * One Parcelable.Creator that serves many parcelable classes, chosen by the type index given to
 * the constructor. createFromParcel and newArray must use the same index-to-class mapping, so
 * adding or reordering a case in one switch means changing the other to match.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction. Values 0 to 24 select a specific class, and any other value,
     * including negatives, falls to the default AppSettingsDialog branch in both methods.
     */
    public final int type;

    /**
     * Cases 0 to 16 read a field-tagged layout. A header gives the end position, then each field
     * starts with an int header whose low 16 bits, taken by the char cast, are the field id.
     * Unknown ids are skipped rather than rejected, so parcels written with extra fields still
     * load. Fields that never appear keep the defaults set before the loop.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // The end offset must be read first. Every loop below stops at it, and ensureAtEnd
                // checks the position against it.
                int end = BaseScreen.readHeaderEnd(parcel);
                int version = 0;
                int statusCode = 0;
                String message = null;
                PendingIntent resolution = null;
                // Fields may arrive in any order, and a repeated id overwrites the earlier value.
                // The final assignment wins.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only the low 16 bits identify the field. The full header is still passed on
                    // so the reader can take the size from it.
                    char c = (char) header;
                    if (c == 1) {
                        version = BaseScreen.readInt(parcel, header);
                    } else if (c == 2) {
                        statusCode = BaseScreen.readInt(parcel, header);
                    } else if (c == 3) {
                        resolution = (PendingIntent) BaseScreen.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (c != 4) {
                        BaseScreen.skipField(parcel, header);
                    } else {
                        message = BaseScreen.readString(parcel, header);
                    }
                }
                // Runs after the loop so that an object whose fields overran the declared end is
                // not returned.
                BaseScreen.ensureAtEnd(parcel, end);
                return new ConnectionResult(version, statusCode, resolution, message);
            }
            case 1: {
                int end = BaseScreen.readHeaderEnd(parcel);
                String name = null;
                // Defaults to -1 rather than 0, so a parcel without field 3 gives a version of -1.
                long version = -1;
                int oldVersion = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        name = BaseScreen.readString(parcel, header);
                    } else if (c == 2) {
                        oldVersion = BaseScreen.readInt(parcel, header);
                    } else if (c != 3) {
                        BaseScreen.skipField(parcel, header);
                    } else {
                        version = BaseScreen.readLong(parcel, header);
                    }
                }
                BaseScreen.ensureAtEnd(parcel, end);
                // The constructor order differs from the field id order: field 3 goes first, then
                // field 1, then field 2.
                return new Feature(version, name, oldVersion);
            }
            case 2: {
                int end = BaseScreen.readHeaderEnd(parcel);
                String text = null;
                IBinder binder = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                while (parcel.dataPosition() < end) {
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
                        BaseScreen.skipField(parcel, header);
                    } else {
                        thirdFlag = BaseScreen.readBoolean(parcel, header);
                    }
                }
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
            // Cases 5 and 6 read the same single Credential field and differ only in the class
            // they build.
            case 5: {
                int end = BaseScreen.readHeaderEnd(parcel);
                Credential credential = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Every id other than 1 is skipped, so an empty parcel yields a null
                    // credential.
                    if (((char) header) != 1) {
                        BaseScreen.skipField(parcel, header);
                    } else {
                        credential = (Credential) BaseScreen.readParcelable(parcel, header, Credential.CREATOR);
                    }
                }
                BaseScreen.ensureAtEnd(parcel, end);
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
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        // Field 1 is read only to advance past it. Its value is dropped, and the
                        // constructed object never receives it. Cases 8 to 11 do the same.
                        BaseScreen.readInt(parcel, header);
                    } else if (c == 2) {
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
                return new zzad(text);
            }
            case 9: {
                int end = BaseScreen.readHeaderEnd(parcel);
                String text = null;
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
                return new zzv(text);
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
                        intent = (Intent) BaseScreen.readParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                BaseScreen.ensureAtEnd(parcel, end);
                return new zaa(firstValue, secondValue, intent);
            }
            case 13: {
                int end = BaseScreen.readHeaderEnd(parcel);
                String text = null;
                ArrayList arrayList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        // Field 1 holds a list and field 2 a string, but the constructor takes the
                        // string first.
                        arrayList = BaseScreen.readArrayList(parcel, header);
                    } else if (c != 2) {
                        BaseScreen.skipField(parcel, header);
                    } else {
                        text = BaseScreen.readString(parcel, header);
                    }
                }
                BaseScreen.ensureAtEnd(parcel, end);
                return new zag(text, arrayList);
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
                return new zak(value, connectionResult, payload);
            }
            case 16: {
                int end = BaseScreen.readHeaderEnd(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 2 is read here. Field 1 and any others are skipped, so the bundle
                    // stays null when field 2 is absent.
                    if (((char) header) != 2) {
                        BaseScreen.skipField(parcel, header);
                    } else {
                        bundle = BaseScreen.readBundle(parcel, header);
                    }
                }
                BaseScreen.ensureAtEnd(parcel, end);
                return new RemoteMessage(bundle);
            }
            // Cases 17 and up hand the whole parcel to the class's own Parcel constructor. No
            // field header is read here, so the read format belongs to each class.
            case 17:
                return new ExpandImageInfo(parcel);
            case 18:
                return new IdItem(parcel);
            case 19:
                return new Session(parcel);
            case 20:
                return new Notice(parcel);
            case 21:
                return new Notices(parcel);
            case 22:
                return new BranchUniversalObject(parcel);
            case 23:
                return new ContentMetadata(parcel);
            case 24:
                return new LinkProperties(parcel);
            // Every unmatched type index lands here. A bad index therefore tries to read an
            // AppSettingsDialog instead of failing.
            default:
                return new AppSettingsDialog(parcel);
        }
    }

    /**
     * Returns a typed array of length i for the same class that createFromParcel builds for this
     * type index. This lets Parcel fill arrays of that class.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new ConnectionResult[i];
            case 1:
                return new Feature[i];
            case 2:
                return new zzo[i];
            case 3:
                return new zzq[i];
            case 4:
                return new zzs[i];
            case 5:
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
            case 12:
                return new zaa[i];
            case 13:
                return new zag[i];
            case 14:
                return new zai[i];
            case 15:
                return new zak[i];
            case 16:
                return new RemoteMessage[i];
            case 17:
                return new ExpandImageInfo[i];
            case 18:
                return new IdItem[i];
            case 19:
                return new Session[i];
            case 20:
                return new Notice[i];
            case 21:
                return new Notices[i];
            case 22:
                return new BranchUniversalObject[i];
            case 23:
                return new ContentMetadata[i];
            case 24:
                return new LinkProperties[i];
            default:
                return new AppSettingsDialog[i];
        }
    }

    /**
     * The index is stored as given and not checked. Out-of-range values use the default branch.
     */
    public ParcelCreator(int i) {
        this.type = i;
    }
}
