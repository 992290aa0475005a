/*
 * A placeholder Parcelable with no fields: writeToParcel stores a single int 1, and the Creator
 * returns a new instance when it reads a non-zero value and null when it reads 0.
 */
package dk.dorviren.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class BookingResource implements Parcelable {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new BookingResource.Creator();

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            int present = in.readInt();
            return present != 0 ? new BookingResource() : null;
        }

        @Override
        public final Object[] newArray(int size) {
            return new BookingResource[size];
        }
    }

}
