/*
 * Holds a person's id and first and last name as three non-null strings, parceled in the order id,
 * first name, last name. `CREATOR` reads them back in that same order.
 */
package dk.dorviren.entities

import android.os.Parcel
import android.os.Parcelable

data class SimplePerson(val id: String,
                        val first_name: String,
                        val last_name: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(first_name)
        parcel.writeString(last_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimplePerson> = object : Parcelable.Creator<SimplePerson> {
            override fun createFromParcel(parcel: Parcel): SimplePerson {
                // Kotlin evaluates arguments left to right, so the three reads match the write
                // order; each `!!` throws on a null string.
                return SimplePerson(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SimplePerson?> {
                return arrayOfNulls(size)
            }
        }
    }
}
