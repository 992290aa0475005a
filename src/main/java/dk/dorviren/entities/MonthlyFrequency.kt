/*
 * Represents a booking that repeats every interval months and moves it through a Parcel as the
 * type's enum name followed by the interval.
 */
package dk.dorviren.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * Repeats every interval months.
 */
data class MonthlyFrequency(override val type: BookingFrequency.Type = BookingFrequency.Type.MONTHLY, override val interval: Int) : BookingFrequency(), Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them: enum name, then interval.
     */
    constructor(parcel: Parcel) : this(
        BookingFrequency.Type.valueOf(parcel.readString()!!),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The constant's name is written, not its ordinal, so reading depends on the name.
        // Type.valueOf throws for a name that matches no constant.
        parcel.writeString(type.name)
        parcel.writeInt(interval)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MonthlyFrequency> {
        override fun createFromParcel(parcel: Parcel): MonthlyFrequency {
            // Goes through the Parcel constructor, so type comes from the parcel rather than
            // defaulting to MONTHLY.
            return MonthlyFrequency(parcel)
        }

        override fun newArray(size: Int): Array<MonthlyFrequency?> {
            return arrayOfNulls(size)
        }
    }
}
