/*
 * A small Parcelable holder for one text value, filled from the JSON key text and copied across
 * Android component boundaries as a single string in the parcel.
 */
package dk.dorviren.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Status implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Status.Creator();
    @SerializedName("text")
    private String text;

    public Status(String text) {
        this.text = text;
    }

    /**
     * The no-argument form leaves text null; writeString and readString carry a null through the
     * parcel as null.
     */
    public Status() {
        this(null);
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(text);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new Status(parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Status[size];
        }
    }
}
