/*
 * Serves as one Parcelable.Creator for many unrelated types, picking the type by the int fixed at
 * construction. createFromParcel either decodes a field-tagged layout itself and then calls the
 * target's constructor, or passes the parcel to the type's own CREATOR or Parcel constructor.
 * newArray switches on the same values, so the array it returns has the element type of the
 * objects createFromParcel makes for that value. Both methods send every unlisted value to
 * AppSettingsDialog.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.firebase.messaging.RemoteMessage;
import com.obvono.learningtools.data.ExpandImageInfo;
import com.obvono.learningtools.data.IdItem;

import de.psdev.licensesdialog.model.Notice;
import de.psdev.licensesdialog.model.Notices;



import java.util.ArrayList;

import pub.devrel.easypermissions.AppSettingsDialog;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction. Values 0 to 4, 12 to 18, 20 and 21 select a specific class, and any other value,
     * including negatives, falls to the default AppSettingsDialog branch in both methods.
     */
    public final int type;

    /**
     * Cases 0, 1, 13 and 16 read a field-tagged layout (SafeParcelReader); the library classes with no public
     * constructor (2 to 4, 12, 14, 15) are read by their own CREATOR, which reads the same layout. A header gives the end position, then each field
     * starts with an int header whose low 16 bits, taken by the char cast, are the field id.
     * Unknown ids are skipped rather than rejected, so parcels written with extra fields still
     * load. Fields that never appear keep the defaults set before the loop.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // Field ids here are 1 version, 2 status code, 3 PendingIntent resolution and 4
                // message; absent fields keep status 0 and a null resolution and message.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                int statusCode = 0;
                String message = null;
                PendingIntent resolution = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    // The high bits of the header are left to SafeParcelReader; for example a
                    // header of 0x00040001 gives c == 1 and is read as the version.
                    if (c == 1) {
                        version = SafeParcelReader.readInt(parcel, header);
                    } else if (c == 2) {
                        statusCode = SafeParcelReader.readInt(parcel, header);
                    } else if (c == 3) {
                        resolution = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (c != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        message = SafeParcelReader.createString(parcel, header);
                    }
                }
                // Confirms the read position is exactly end before the object is built.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The public constructor sets the version itself.
                return new ConnectionResult(statusCode, resolution, message);
            }
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                // Field ids here are 1 name, 2 int version and 3 long version; without field 3 the
                // result is Feature(name, oldVersion, -1).
                long version = -1;
                int oldVersion = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        name = SafeParcelReader.createString(parcel, header);
                    } else if (c == 2) {
                        oldVersion = SafeParcelReader.readInt(parcel, header);
                    } else if (c != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        version = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Feature(name, oldVersion, version);
            }
            case 2:
                return zzo.CREATOR.createFromParcel(parcel);
            case 3:
                return zzq.CREATOR.createFromParcel(parcel);
            case 4:
                return zzs.CREATOR.createFromParcel(parcel);
            case 12:
                return zaa.CREATOR.createFromParcel(parcel);
            case 13: {
                // Field 1 is a string list and field 2 a string; either stays null when absent,
                // and zag takes the list first.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                ArrayList arrayList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        arrayList = SafeParcelReader.createStringList(parcel, header);
                    } else if (c != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zag(arrayList, text);
            }
            case 14:
                return zai.CREATOR.createFromParcel(parcel);
            case 15:
                return zak.CREATOR.createFromParcel(parcel);
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 2, a Bundle, is kept and every other id is skipped, so a parcel
                    // without it builds a RemoteMessage from a null Bundle.
                    if (((char) header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RemoteMessage(bundle);
            }
            // Cases 17 and up hand the whole parcel to the class's own Parcel constructor or CREATOR.
            // No field header is read here, so the read format belongs to each class.
            case 17:
                return new ExpandImageInfo(parcel);
            case 18:
                return new IdItem(parcel);
            case 20:
                return Notice.CREATOR.createFromParcel(parcel);
            case 21:
                return Notices.CREATOR.createFromParcel(parcel);
            default:
                // The gaps 5 to 11 and 19 land here too, so those values read the parcel in
                // AppSettingsDialog's format.
                return AppSettingsDialog.CREATOR.createFromParcel(parcel);
        }
    }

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
            case 20:
                return new Notice[i];
            case 21:
                return new Notices[i];
            default:
                // Matches the default in createFromParcel, so values 5 to 11 and 19 also get
                // AppSettingsDialog arrays.
                return new AppSettingsDialog[i];
        }
    }

    /**
     * type is the only state and is final, so one instance per type value can serve any number of
     * parcels.
     */
    public ParcelCreator(int i) {
        this.type = i;
    }
}
