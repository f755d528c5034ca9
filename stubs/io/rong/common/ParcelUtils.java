/*
 * Stand-in for RongCloud's io.rong.common: part of a small in-process replacement of the IM SDK,
 * holding only the members that the app calls.
 */
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes each value as the plain Parcel call does, so that a message type may read it back with
 * readString/readInt/readLong or with readFromParcel.
 */
public class ParcelUtils {

    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static void writeToParcel(Parcel out, Integer value) {
        out.writeInt(value);
    }

    public static void writeToParcel(Parcel out, Long value) {
        out.writeLong(value);
    }

    public static void writeToParcel(Parcel out, Parcelable value) {
        out.writeParcelable(value, 0);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> type) {
        return in.readParcelable(type.getClassLoader());
    }
}
