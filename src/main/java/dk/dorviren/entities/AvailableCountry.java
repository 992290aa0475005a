/*
 * Pairs a country's display name with its code, read from JSON via the name and code keys and
 * passed between Android components as a Parcelable. Both strings are written name first, then
 * code, and the Creator reads them back in that order into a new immutable instance.
 */
package dk.dorviren.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class AvailableCountry implements Parcelable {
    @SerializedName("name")
    private final String name;
    @SerializedName("code")
    private final String countryCode;

    public final String getName() {
        return this.name;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public AvailableCountry(String name, String countryCode) {
        this.name = name;
        this.countryCode = countryCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Either string may be null, since Parcel writeString and readString carry null through.
        parcel.writeString(this.name);
        parcel.writeString(this.countryCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new AvailableCountry.Creator();

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            return new AvailableCountry(in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new AvailableCountry[size];
        }
    }

}
