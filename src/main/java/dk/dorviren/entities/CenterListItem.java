/*
 * Wraps a center for display in a list, with an optional distance in meters and an optional
 * country, and carries it between Android components as a Parcelable. The center is written first
 * with no flag, then each optional value as a 1 flag plus its value or a lone 0, and the Creator
 * reads them back in that order. A subclass that changes writeToParcel also needs its own matching
 * CREATOR, as CenterHeaderItem has.
 */
package dk.dorviren.entities;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class CenterListItem implements Parcelable {
    private Center center;
    private Float distanceInMeters;
    private AvailableCountry country;

    public final Center getCenter() {
        return this.center;
    }

    public final void setCenter(Center center) {
        this.center = center;
    }

    public final Float getDistanceInMeters() {
        return this.distanceInMeters;
    }

    public final void setDistanceInMeters(Float distanceInMeters) {
        this.distanceInMeters = distanceInMeters;
    }

    public final AvailableCountry getCountry() {
        return this.country;
    }

    public final void setCountry(AvailableCountry country) {
        this.country = country;
    }

    public CenterListItem(Center center, Float distanceInMeters, AvailableCountry country) {
        this.center = center;
        this.distanceInMeters = distanceInMeters;
        this.country = country;
    }

    // Bits set in the mask select the default value for the matching parameter
    public CenterListItem(Center center, Float distanceInMeters, AvailableCountry country, int mask, DefaultConstructorMarker marker) {
        // Only bits 2 and 4 are tested, so center always passes through; mask 6 sets both
        // distanceInMeters and country to null, while mask 2 sets only the distance to null.
        this(center,
                (mask & 2) != 0 ? null : distanceInMeters,
                (mask & 4) != 0 ? null : country);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // center is written without a presence flag, so it must be non-null when the item is
        // parcelled.
        this.center.writeToParcel(parcel, 0);
        Float distanceInMeters = this.distanceInMeters;
        if (distanceInMeters != null) {
            parcel.writeInt(1);
            parcel.writeFloat(distanceInMeters);
        } else {
            parcel.writeInt(0);
        }

        AvailableCountry country = this.country;
        if (country != null) {
            parcel.writeInt(1);
            country.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new CenterListItem.Creator();

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the center is read before the two flags,
            // and each flag is consumed before its value is read.
            return new CenterListItem(Center.CREATOR.createFromParcel(in), in.readInt() != 0 ? Float.valueOf(in.readFloat()) : null, in.readInt() != 0 ? (AvailableCountry)AvailableCountry.CREATOR.createFromParcel(in) : null);
        }

        @Override
        public final Object[] newArray(int size) {
            return new CenterListItem[size];
        }
    }

}
