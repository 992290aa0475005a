/*
 * Holds a duration unit and a list of allowed durations. Both are read from JSON by Gson and
 * parcelled as the unit string, a 1/0 list marker, the element count, then each value.
 */
package dk.dorviren.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ActivityAllowedDuration(
    @SerializedName("unit")  val unit: String? = null,
    @SerializedName("durations") val durations : List<Int>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        if (durations != null) {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many ints to take. For
            // example, [30, 60] writes 1, 2, 30, 60. A null list writes just 0, and an empty list
            // writes 1, 0 and reads back as empty, not null.
            parcel.writeInt(durations.size)

            for (duration in durations) {
                parcel.writeInt(duration)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<ActivityAllowedDuration> {
        override fun createFromParcel(parcel: Parcel): ActivityAllowedDuration {

            // Unit
            val unit = parcel.readString()

            // Durations
            var durations : ArrayList<Int>? = null
            if (parcel.readInt() != 0) {

                val size = parcel.readInt()
                // Sizing the list to the known count avoids regrowing it while reading.
                durations = ArrayList(size)

                for (index in 0 until size) {
                    durations.add(parcel.readInt())
                }
            }

            return ActivityAllowedDuration(
                unit,
                durations
            )
        }

        override fun newArray(size: Int): Array<ActivityAllowedDuration?> {
            return arrayOfNulls(size)
        }
    }
}
