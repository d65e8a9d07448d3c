/*
 * Carries a photo's on-screen bounds, its enlarged size and its image path between activities as a
 * Parcelable, written and read field by field in one fixed order.
 */
package com.obvono.learningtools.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Where a tutor's photo sits in its list row (left, top on screen, width, height), the size it grows
 * to in ImageOverlayActivity, and the photo's URL.
 */
public class ExpandImageInfo implements Parcelable {
    public static final Parcelable.Creator<ExpandImageInfo> CREATOR = new ParcelCreator(17);

    public int left;
    public int top;
    public int width;
    public int height;
    public int widthExpanded;
    public int heightExpanded;
    public String profilePath;

    public ExpandImageInfo() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel writes them; reordering either side
     * shifts every value after the change.
     */
    public ExpandImageInfo(Parcel parcel) {
        left = parcel.readInt();
        top = parcel.readInt();
        width = parcel.readInt();
        height = parcel.readInt();
        widthExpanded = parcel.readInt();
        heightExpanded = parcel.readInt();
        profilePath = parcel.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(widthExpanded);
        dest.writeInt(heightExpanded);
        dest.writeString(profilePath);
    }
}
