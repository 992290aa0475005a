/*
 * Holds a subscription's description and optional price, read from JSON by Gson field names and
 * carried between Android components as a Parcelable. writeToParcel writes the description, then a
 * 1/0 presence flag, then the price's own data. The nested Creator reads the same three steps back
 * in that order, so the two must change together. ClipCardSubscription in the same package
 * overrides writeToParcel to write a single int instead.
 */
package dk.dorviren.entities.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Subscription extends AbsSubscription {

    public static final Parcelable.Creator CREATOR = new Creator();

    @SerializedName("description")
    @Nullable
    private String description;

    @SerializedName("price")
    @Nullable
    private SubscriptionPrice price;

    @Nullable
    public final String getDescription() {
        return description;
    }

    public final void setDescription(@Nullable final String description) {
        this.description = description;
    }

    @Nullable
    public final SubscriptionPrice getPrice() {
        return price;
    }

    public final void setPrice(@Nullable final SubscriptionPrice price) {
        this.price = price;
    }

    public Subscription(@Nullable final String description, @Nullable final SubscriptionPrice price) {
        this.description = description;
        this.price = price;
    }

    /**
     * writes object to parcel
     *
     * @param parcel parcel
     * @param flags  flags
     */
    @Override
    public void writeToParcel(@NotNull final Parcel parcel, final int flags) {
        parcel.writeString(this.description);
        final SubscriptionPrice price = this.price;
        // The flag lets the reader tell a missing price from a present one; with a price set, the
        // parcel holds the description, then 1, then the 1 that SubscriptionPrice writes for
        // itself.
        if (price != null) {
            parcel.writeInt(1);
            price.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * creates subscription because of parcealable
     */
    public static final class Creator implements Parcelable.Creator {

        /**
         * returns subscription
         *
         * @param in parcel
         * @return subscription
         */
        @NotNull
        @Override
        public final Object createFromParcel(@NotNull final Parcel in) {
            // Java evaluates arguments left to right, so readString takes the description before
            // readInt reads the flag. A nonzero flag hands the rest of the parcel to
            // SubscriptionPrice.CREATOR; zero leaves the price null.
            return new Subscription(in.readString(), in.readInt() != 0 ? (SubscriptionPrice) SubscriptionPrice.CREATOR.createFromParcel(in) : null);
        }

        /**
         * creates array of subscriptions
         *
         * @param size size of wanted array
         * @return array of subscriptions
         */
        @NotNull
        @Override
        public final Object[] newArray(final int size) {
            return new Subscription[size];
        }
    }

    public Subscription() {
        this(null, null);
    }
}
