package dk.dorviren.entities.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A time span of one day, both ends as "HH:mm" strings: a search interval of the configuration or
 * an opening period of a center. isSpecialCase marks an opening period that differs from the usual
 * hours (a holiday, for example).
 */
data class TimeStamp(
    @SerializedName("special_case")
    val isSpecialCase: Boolean = false,

    @SerializedName("from")
    var from: String? = null,

    @SerializedName("to")
    var to: String? = null
) : Parcelable {

    /**
     * Written in the order CREATOR reads: the flag as 1 or 0, then from, then to.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSpecialCase) 1 else 0)
        parcel.writeString(from)
        parcel.writeString(to)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeStamp> {
        override fun createFromParcel(parcel: Parcel): TimeStamp {
            return TimeStamp(parcel.readInt() != 0, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TimeStamp?> {
            return arrayOfNulls(size)
        }
    }
}
