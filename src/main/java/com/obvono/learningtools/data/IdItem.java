/*
 * Pairs a display name with a numeric id and moves the pair between components as a Parcelable,
 * whose toString makes list widgets show just the name.
 */
package com.obvono.learningtools.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

/** A named id (a tutoring subject of the find-a-tutor search): the name shown, the id sent. */
public class IdItem implements Parcelable {
    public static final Parcelable.Creator<IdItem> CREATOR = new ParcelCreator(18);

    public String name;
    public long itemId;

    public IdItem(String name, long itemId) {
        this.name = name;
        this.itemId = itemId;
    }

    /**
     * Reads the name then the id, the same order writeToParcel uses; a swapped order would misread
     * the bytes.
     */
    public IdItem(Parcel parcel) {
        this.name = parcel.readString();
        this.itemId = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(itemId);
    }

    /** The name, as an adapter's default row shows it. */
    @Override
    public String toString() {
        return name;
    }
}
