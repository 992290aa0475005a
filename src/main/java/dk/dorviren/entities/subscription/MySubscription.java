/*
 * A held subscription that Gson fills from JSON and that passes between components as a
 * Parcelable. writeToParcel writes the id, the name, the start date as a Serializable, the
 * formatted price, then the add-ons behind a presence flag and a count. Creator.createFromParcel
 * reads the fields back one by one and hands them to the full constructor. Each add-on is written
 * by its own writeToParcel and read by SubscriptionAddon.CREATOR, so both classes must agree on
 * that layout.
 */
package dk.dorviren.entities.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A subscription the member holds, with its add-ons. writeToParcel and Creator.createFromParcel keep
 * the same field order.
 */
public final class MySubscription implements Parcelable {

    /**
     * Declared with the raw Parcelable.Creator type, so createFromParcel returns Object and code
     * that reads a MySubscription must cast it.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    @SerializedName("id")
    @Nullable
    private final String id;

    @SerializedName("name")
    @Nullable
    private final String name;

    @SerializedName("start_date")
    @Nullable
    private final Calendar startDate;

    @SerializedName("price_formatted")
    @Nullable
    private final String priceFormatted;

    @SerializedName("addons")
    @Nullable
    private final List<SubscriptionAddon> addons;

    public MySubscription(@Nullable final String id, @Nullable final String name, @Nullable final Calendar startDate,
            @Nullable final String priceFormatted, @Nullable final List<SubscriptionAddon> addons) {
        this.id = id;
        this.name = name;
        this.startDate = startDate;
        this.priceFormatted = priceFormatted;
        this.addons = addons;
    }

    /**
     * Leaves every field null; getAddons still answers with an empty list for such an object.
     */
    public MySubscription() {
        this(null, null, null, null, null);
    }

    @Nullable
    public final String getId() {
        return id;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final Calendar getStartDate() {
        return startDate;
    }

    @Nullable
    public final String getPriceFormatted() {
        return priceFormatted;
    }

    /**
     * Never null: a subscription without add-ons gives an empty list.
     */
    @NotNull
    public final List<SubscriptionAddon> getAddons() {
        return addons != null ? addons : Collections.<SubscriptionAddon>emptyList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull final Parcel parcel, final int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        // writeSerializable handles null, so a missing start date comes back null.
        parcel.writeSerializable(this.startDate);
        parcel.writeString(this.priceFormatted);
        // A 1/0 flag keeps null and an empty list apart.
        if (this.addons != null) {
            parcel.writeInt(1);
            // The count tells the reader how many add-ons follow; for an empty list it is 0 and
            // the reader builds an empty ArrayList.
            parcel.writeInt(this.addons.size());
            for (SubscriptionAddon addon : this.addons) {
                addon.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
    }

    public static final class Creator implements Parcelable.Creator {
        @NotNull
        @Override
        public final Object createFromParcel(@NotNull final Parcel in) {
            String id = in.readString();
            String name = in.readString();
            // Gives back the Calendar written above, or null when none was written; the cast
            // matches the type writeToParcel stored.
            Calendar startDate = (Calendar) in.readSerializable();
            String priceFormatted = in.readString();
            List<SubscriptionAddon> addons = null;
            // A 0 flag leaves addons null, which getAddons turns into an empty list.
            if (in.readInt() != 0) {
                int count = in.readInt();
                addons = new ArrayList<>(count);
                // Counts down from the size: with 2, two add-ons are read in the order they were
                // written.
                for (; count != 0; count--) {
                    addons.add((SubscriptionAddon) SubscriptionAddon.CREATOR.createFromParcel(in));
                }
            }
            return new MySubscription(id, name, startDate, priceFormatted, addons);
        }

        @NotNull
        @Override
        public final Object[] newArray(final int size) {
            // Typed array, so the framework gets MySubscription slots, all null at first.
            return new MySubscription[size];
        }
    }
}
