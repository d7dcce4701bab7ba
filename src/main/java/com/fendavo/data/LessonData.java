/*
 * A lesson record that can travel in a Bundle or Intent as a Parcelable, made of an int id plus
 * order, text and info strings. writeToParcel and the Parcel constructor must keep the same field
 * order, and the platform uses CREATOR to rebuild instances.
 */
package com.fendavo.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LessonData implements Parcelable {
    private final int lessonId;
    private final String lessonOrder;
    private final String lessonText;
    private final String lessonInfo;

    public LessonData(int lessonId, String lessonOrder, String lessonText, String lessonInfo) {
        this.lessonId = lessonId;
        this.lessonOrder = lessonOrder;
        this.lessonText = lessonText;
        this.lessonInfo = lessonInfo;
    }

    public LessonData(Parcel parcel) {
        // Java evaluates the arguments left to right, which matches the write order of int, order,
        // text and info.
        this(parcel.readInt(), readNonNullString(parcel), readNonNullString(parcel), readNonNullString(parcel));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(lessonId);
        parcel.writeString(lessonOrder);
        parcel.writeString(lessonText);
        parcel.writeString(lessonInfo);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public final int getLessonId() {
        return lessonId;
    }

    public final String getLessonInfo() {
        return lessonInfo;
    }

    public final String getLessonOrder() {
        return lessonOrder;
    }

    public final String getLessonText() {
        return lessonText;
    }

    private static String readNonNullString(Parcel parcel) {
        // A null string written to the parcel comes back as an empty string, so a LessonData
        // rebuilt from a parcel never holds null strings.
        String value = parcel.readString();
        return value == null ? "" : value;
    }

    /**
     * Parcelable unmarshalling requires this static CREATOR field; the marker constructor only
     * delegates to the private one.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public static final class CREATOR implements Parcelable.Creator<LessonData> {
        private CREATOR() {

        }

        @Override
        public LessonData createFromParcel(Parcel source) {
            return new LessonData(source);
        }

        @Override
        public LessonData[] newArray(int size) {
            return new LessonData[size];
        }

        public CREATOR(DefaultConstructorMarker kotlinMarker) {
            this();
        }

    }
}
