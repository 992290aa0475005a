package dk.dorviren.entities.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Subclass that inherits description and price but parcels none of them, so both come back null
 * after unparcelling.
 */
public final class ClipCardSubscription extends Subscription {

    /**
     * Hides Subscription.CREATOR, so unparcelling this type yields a ClipCardSubscription rather
     * than a plain Subscription.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    /**
     * @return 0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * write object to parcel
     *
     * @param parcel parcel
     * @param flags  flags
     */
    @Override
    public void writeToParcel(@NotNull final Parcel parcel, final int flags) {
        // Only a marker is written. It is always 1, so createFromParcel always rebuilds an
        // instance.
        parcel.writeInt(1);
    }

    /**
     * creates ClipCardSubscription, since its from Parcelable
     */
    public static final class Creator implements Parcelable.Creator {

        /**
         * creates ClipCardSubscription instance
         *
         * @param in parcel
         * @return ClipCardSubscription or null
         */
        @Nullable
        @Override
        public final Object createFromParcel(@NotNull final Parcel in) {
            // A 0 marker gives null instead of an instance.
            return in.readInt() != 0 ? new ClipCardSubscription() : null;
        }

        /**
         * creates array of size ClipCardSubscriptions
         *
         * @param size size
         * @return array of ClipCardSubscription
         */
        @NotNull
        @Override
        public final Object[] newArray(final int size) {
            return new ClipCardSubscription[size];
        }
    }
}
