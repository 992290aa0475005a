/*
 * Holds a name, a float price, a preformatted price string, a Period and a Group. Gson maps these
 * from "name", "price", "formatted", "period" and "group", and every field can be set after
 * construction. writeToParcel writes name, price and formatted string, then Period and Group, each
 * as an int presence flag followed by that object's own parcel data. The Creator reads the same
 * sequence, calling Period.CREATOR and Group.CREATOR directly because no class name is stored.
 */
package dk.dorviren.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import dk.dorviren.entities.config.Period;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Payment implements Parcelable {
    public static final Parcelable.Creator CREATOR = (Parcelable.Creator) (new Payment.Creator());
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private float price;
    @SerializedName("formatted")
    private String priceFormatted;
    @SerializedName("period")
    private Period period;
    @SerializedName("group")
    private Group group;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final float getPrice() {
        return this.price;
    }

    public final void setPrice(float price) {
        this.price = price;
    }

    public final String getPriceFormatted() {
        return this.priceFormatted;
    }

    public final void setPriceFormatted(String priceFormatted) {
        this.priceFormatted = priceFormatted;
    }

    public final Period getPeriod() {
        return this.period;
    }

    public final void setPeriod(Period period) {
        this.period = period;
    }

    public final Group getGroup() {
        return this.group;
    }

    public final void setGroup(Group group) {
        this.group = group;
    }

    public Payment(String name, float price, String priceFormatted, Period period, Group group) {
        this.name = name;
        this.price = price;
        this.priceFormatted = priceFormatted;
        this.period = period;
        this.group = group;
    }

    // Uses the default value for each argument whose bit is set in mask
    public Payment(String name, float price, String priceFormatted, Period period, Group group, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 cover the five arguments in order; a set bit replaces price with
        // 0 and any other argument with null. For example, mask 6 clears price and priceFormatted
        // and keeps the rest.
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? 0f : price, (mask & 4) != 0 ? null : priceFormatted,
                (mask & 8) != 0 ? null : period, (mask & 16) != 0 ? null : group);
    }

    public Payment() {
        // Mask 31 sets all five bits, giving a Payment with price 0 and every other field null.
        this((String) null, 0.0F, (String) null, (Period) null, (Group) null, 31, (DefaultConstructorMarker) null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeFloat(this.price);
        parcel.writeString(this.priceFormatted);
        Parcelable nested = (Parcelable) this.period;
        // The leading flag lets the reader tell an absent Period (0) from one whose data follows
        // (1).
        if (nested != null) {
            parcel.writeInt(1);
            nested.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        nested = (Parcelable) this.group;
        if (nested != null) {
            parcel.writeInt(1);
            nested.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Arguments run left to right: name, price and formatted string, then one flag each
            // for Period and Group, with the nested creator consuming the payload only when its
            // flag is nonzero.
            return new Payment(in.readString(), in.readFloat(), in.readString(), in.readInt() != 0 ? (Period) Period.CREATOR.createFromParcel(in) : null, in.readInt() != 0 ? Group.CREATOR.createFromParcel(in) : null);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Payment[size];
        }
    }
}
