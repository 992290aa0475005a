/*
 * Holds an add-on with a required id and an optional name, price and formatted price, all strings.
 * Gson maps them from JSON, and they are parcelled as four strings in declaration order.
 */
package dk.dorviren.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Addon(
        @SerializedName("id") val id : String,
        @SerializedName("name") val name : String? = null,
        @SerializedName("price") val price: String? = null,
        @SerializedName("price_formatted") val priceFormatted: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(priceFormatted)
    }


    companion object CREATOR : Parcelable.Creator<Addon> {
        override fun createFromParcel(parcel: Parcel): Addon {
            return Addon(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Addon?> {
            return arrayOfNulls(size)
        }
    }

}
