/*
 * Records one training visit: a date, a tri-state show-up flag, the Center and an activity name.
 * Gson maps it from JSON, and it is sent across Android components as a Parcelable. Every field
 * may be null, and writeToParcel encodes each one so that Creator can rebuild it, reading in the
 * same order as the write. Unlike the other history classes it is not final, so it can be
 * subclassed.
 */
package dk.dorviren.entities.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import dk.dorviren.entities.Center;

import java.util.Calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class TrainingSession implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TrainingSession.Creator();
    @SerializedName("date")
    private Calendar date;
    @SerializedName("show_up")
    private Boolean showUp;
    @SerializedName("center")
    private Center center;
    @SerializedName("name")
    private String activity;

    public final String getActivity() { return this.activity; }

    public final Center getCenter() {
        return this.center;
    }

    public final Calendar getDate() {
        return this.date;
    }

    public final Boolean getShowUp() {
        return this.showUp;
    }

    public final void setActivity(final String activity) {
        this.activity = activity;
    }

    public final void setCenter(final Center center) {
        this.center = center;
    }

    public final void setDate(final Calendar date) {
        this.date = date;
    }

    public final void setShowUp(final Boolean showUp) {
        this.showUp = showUp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TrainingSession(final Calendar date, final Boolean showUp, final Center center, final String activity) {
        this.date = date;
        this.showUp = showUp;
        this.center = center;
        this.activity = activity;
    }

    // Uses the default for every parameter whose bit is set in mask
    public TrainingSession(Calendar date, Boolean showUp, Center center, String activity, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : date, (mask & 2) != 0 ? null : showUp, (mask & 4) != 0 ? null : center,
                (mask & 8) != 0 ? null : activity);
    }

    public TrainingSession() {
        // Mask 15 sets all four bits, so every field starts as null.
        this((Calendar)null, (Boolean)null, (Center)null, (String)null, 15, (DefaultConstructorMarker)null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(this.date);
        // Null, true and false are kept apart: null writes 0, true writes 1 then 1, and false
        // writes 1 then 0.
        Boolean showUp = this.showUp;
        if(showUp != null) {
            parcel.writeInt(1);
            parcel.writeInt(showUp ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        Center center = this.center;
        // A Center is written inline after a 1 flag, so the reader calls Center.CREATOR directly
        // instead of looking up a class.
        if(center != null) {
            parcel.writeInt(1);
            center.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.activity);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads happen in written order: date,
            // show-up flag and value, center flag and data, then activity.
            return new TrainingSession((Calendar)in.readSerializable(), in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null, in.readInt() != 0 ? Center.CREATOR.createFromParcel(in) : null, in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new TrainingSession[size];
        }
    }
}
