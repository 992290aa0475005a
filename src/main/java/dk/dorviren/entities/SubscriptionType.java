/*
 * Wraps the name of a subscription type, read from the JSON key name and passed between Android
 * components as a Parcelable whose parcel form is that one string. It also declares PersonType, a
 * fixed set of seven person categories.
 */
package dk.dorviren.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class SubscriptionType implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SubscriptionType.Creator();
    @SerializedName("name")
    private final String name;

    public SubscriptionType(String name) {
        this.name = name;
    }

    /**
     * Leaves name null; the field is final and has no setter, so only construction or JSON binding
     * sets it.
     */
    public SubscriptionType() {
        this(null);
    }

    public final String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new SubscriptionType(parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new SubscriptionType[size];
        }
    }

    public enum PersonType {
        PRIVATE,
        STUDENT,
        FRIEND,
        FAMILY,
        SENIOR,
        GUEST,
        CHILD
    }
}
