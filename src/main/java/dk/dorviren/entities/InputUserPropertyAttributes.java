/*
 * Holds two mutable flags that Gson reads from "is_secure" and "is_required", and parcels them as
 * two ints. writeToParcel writes isSecure and then isRequired, each as 1 or 0. The Creator reads
 * two ints in that order and treats any nonzero value as true.
 */
package dk.dorviren.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InputUserPropertyAttributes implements Parcelable {
    @SerializedName("is_secure")
    private boolean isSecure;
    @SerializedName("is_required")
    private boolean isRequired;
    public static final Parcelable.Creator CREATOR = (Parcelable.Creator) (new InputUserPropertyAttributes.Creator());

    public final boolean isSecure() {
        return this.isSecure;
    }

    public final void setSecure(boolean isSecure) {
        this.isSecure = isSecure;
    }

    public final boolean isRequired() {
        return this.isRequired;
    }

    public final void setRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }

    public InputUserPropertyAttributes(boolean isSecure, boolean isRequired) {
        this.isSecure = isSecure;
        this.isRequired = isRequired;
    }

    // Uses the default value for each argument whose bit is set in mask
    public InputUserPropertyAttributes(boolean isSecure, boolean isRequired, int mask, DefaultConstructorMarker marker) {
        // Bit 1 forces isSecure to false and bit 2 forces isRequired to false; for example, mask 2
        // keeps the given isSecure and clears isRequired.
        this((mask & 1) != 0 ? false : isSecure, (mask & 2) != 0 ? false : isRequired);
    }

    public InputUserPropertyAttributes() {
        this(false, false, 3, (DefaultConstructorMarker) null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.isSecure ? 1 : 0);
        parcel.writeInt(this.isRequired ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readInt fills isSecure and the
            // second fills isRequired, mirroring the write order.
            return new InputUserPropertyAttributes(in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new InputUserPropertyAttributes[size];
        }
    }
}
