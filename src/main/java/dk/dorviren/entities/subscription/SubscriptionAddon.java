/*
 * Describes an add-on to a subscription: an id, a name, a numeric price and a preformatted price
 * string, filled from JSON keys by Gson and carried between Android components as a Parcelable.
 * All four fields are final and set once by the constructor. writeToParcel and the Creator handle
 * the four values in the same fixed order.
 */
package dk.dorviren.entities.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents a Subscription addon.
 */
public final class SubscriptionAddon implements Parcelable {

    public static final Parcelable.Creator CREATOR = new Creator();

    @SerializedName("id")
    @Nullable
    private final String id;

    @SerializedName("name")
    @Nullable
    private final String name;

    /**
     * A plain float cannot be null, so when the JSON lacks this key it keeps the 0.0 from the
     * no-argument constructor.
     */
    @SerializedName("price")
    private final float price;

    @SerializedName("price_formatted")
    @Nullable
    private final String priceFormatted;

    @Nullable
    public final String getId() {
        return id;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    public final float getPrice() {
        return price;
    }

    @Nullable
    public final String getPriceFormatted() {
        return priceFormatted;
    }

    public SubscriptionAddon(@Nullable final String id, @Nullable final String name, final float price, @Nullable final String priceFormatted) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.priceFormatted = priceFormatted;
    }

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
        // The order is id, name, price, priceFormatted. createFromParcel reads in exactly this
        // order, so adding or moving a write shifts every later read.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeFloat(this.price);
        parcel.writeString(this.priceFormatted);
    }

    /**
     * creates SubscriptionAddons, since its from Parcelable
     */
    public static final class Creator implements Parcelable.Creator {

        /**
         * creates SubscriptionAddon instance
         *
         * @param in parcel
         * @return object
         */
        @Nullable
        @Override
        public final Object createFromParcel(@NotNull final Parcel in) {
            // Java evaluates arguments left to right, which keeps these reads in step with the
            // write order. A null string written by writeString comes back as null.
            return new SubscriptionAddon(in.readString(), in.readString(), in.readFloat(), in.readString());
        }

        /**
         * creates array of size subscriptionAddons
         *
         * @param size size
         * @return array of subscriptionAddons
         */
        @NotNull
        @Override
        public final Object[] newArray(final int size) {
            return new SubscriptionAddon[size];
        }
    }

    /**
     * Lets Gson build the object without arguments before it fills the fields by their serialized
     * names.
     */
    public SubscriptionAddon() {
        this(null, null, 0.0F, null);
    }
}
