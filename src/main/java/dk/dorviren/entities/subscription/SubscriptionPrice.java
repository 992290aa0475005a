/*
 * A price marker with no fields of its own that only round-trips through a Parcel. writeToParcel
 * writes the single int 1, and the Creator turns a nonzero int back into a new instance.
 */
package dk.dorviren.entities.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubscriptionPrice implements Parcelable {

    public static final Parcelable.Creator CREATOR = new Creator();

    /**
     * @return 0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writes parcel
     *
     * @param parcel parcel
     * @param flags flags
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeInt(1);
    }

    /**
     * class is needed due to Parcealable
     */
    public static final class Creator implements Parcelable.Creator {

        @Nullable
        @Override
        public final Object createFromParcel(@NotNull final Parcel in) {
            // Reading 0 gives null instead of an object, so a zero in this slot means no price.
            return in.readInt() != 0 ? new SubscriptionPrice() : null;
        }

        @Override
        public final Object[] newArray(final int size) {
            return new SubscriptionPrice[size];
        }
    }
}
