/*
 * Holds an integer value with a unit string, plus optional start and end calendars. Gson fills it
 * from JSON through the SerializedName keys, and it is passed between Android components as a
 * Parcelable. writeToParcel writes value, unit, start and end in that order, and Creator reads
 * them back in the same order, so both must change together. Value and unit have setters, while
 * start and end are final and set only by a constructor.
 */
package dk.dorviren.entities.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Period implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Period.Creator();
    @SerializedName("value")
    private int value;
    @SerializedName("unit")
    private String unit;
    @SerializedName("start")
    private final Calendar start;
    @SerializedName("end")
    private final Calendar end;

    public final Calendar getEnd() {
        return this.end;
    }

    public final Calendar getStart() {
        return this.start;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setUnit(final String unit) {
        this.unit = unit;
    }

    public final void setValue(final int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Period(final int value, final String unit, final Calendar start, final Calendar end) {
        this.value = value;
        this.unit = unit;
        this.start = start;
        this.end = end;
    }

    // Uses the default for every parameter whose bit is set in mask
    public Period(int value, String unit, Calendar start, Calendar end, int mask, DefaultConstructorMarker marker) {
        // Each bit picks one parameter: 1 is value, 2 is unit, 4 is start and 8 is end. The
        // no-argument constructor passes 15, which sets all four bits, so it yields (0, null,
        // null, null).
        this((mask & 1) != 0 ? 0 : value, (mask & 2) != 0 ? null : unit, (mask & 4) != 0 ? null : start,
                (mask & 8) != 0 ? null : end);
    }

    public Period() {
        this(0, (String)null, (Calendar)null, (Calendar)null, 15, (DefaultConstructorMarker)null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.value);
        parcel.writeString(this.unit);
        // Calendar is Serializable, so both dates travel as serialized objects and are cast back
        // to Calendar when read.
        parcel.writeSerializable(this.start);
        parcel.writeSerializable(this.end);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            return new Period(in.readInt(), in.readString(), (Calendar)in.readSerializable(), (Calendar)in.readSerializable());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Period[size];
        }
    }
}
