/*
 * Pairs a mutable name string with a mutable value string, mapped by Gson from the "name" and
 * "value" keys, and parcels them as two strings. writeToParcel writes name before value and the
 * Creator reads them back in that order. Either string may be null and still round-trip, since
 * Parcel's string methods carry null.
 */
package dk.dorviren.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InputUserPropertyValuesItem implements Parcelable {
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;
    public static final Parcelable.Creator CREATOR = (Parcelable.Creator) (new InputUserPropertyValuesItem.Creator());

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public InputUserPropertyValuesItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    // Uses the default value for each argument whose bit is set in mask
    public InputUserPropertyValuesItem(String name, String value, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 nulls name and bit 2 nulls value; the no-argument constructor passes 3, which
        // gives an item with both strings null.
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : value);
    }

    public InputUserPropertyValuesItem() {
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.value);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // The two readString calls run left to right, so the first string becomes the name;
            // swapping the write order would swap the fields.
            return new InputUserPropertyValuesItem(in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new InputUserPropertyValuesItem[size];
        }
    }
}
