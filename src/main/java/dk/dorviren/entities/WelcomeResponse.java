/*
 * Carries no data; its parcel form is a single marker int, so a parcel can hold a present or
 * absent response.
 */
package dk.dorviren.entities;

import android.os.Parcel;
import android.os.Parcelable;

public final class WelcomeResponse implements Parcelable {
    public static final Parcelable.Creator CREATOR = new WelcomeResponse.Creator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // writeToParcel always writes 1, so a round trip yields a new instance; reading a 0
            // here yields null.
            return parcel.readInt() != 0 ? new WelcomeResponse() : null;
        }

        @Override
        public final Object[] newArray(int size) {
            return new WelcomeResponse[size];
        }
    }
}
