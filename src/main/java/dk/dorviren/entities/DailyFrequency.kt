/*
 * Daily booking frequency that Android can pass between components as a Parcelable. The type is
 * stored by its enum name and the interval as an int.
 */
package dk.dorviren.entities

import android.os.Parcel
import android.os.Parcelable

data class DailyFrequency(override val type: BookingFrequency.Type = BookingFrequency.Type.DAILY, override val interval: Int) : BookingFrequency(), Parcelable {
    /**
     * Reads in the same order writeToParcel writes. A null type string fails the !!, and an
     * unknown name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        BookingFrequency.Type.valueOf(parcel.readString()!!),
        parcel.readInt()) {
    }

    /**
     * Writing the type name first lets valueOf rebuild the enum on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(interval)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyFrequency> {
        override fun createFromParcel(parcel: Parcel): DailyFrequency {
            return DailyFrequency(parcel)
        }

        override fun newArray(size: Int): Array<DailyFrequency?> {
            return arrayOfNulls(size)
        }
    }
}
