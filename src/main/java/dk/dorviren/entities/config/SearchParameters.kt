package dk.dorviren.entities.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One search filter the booking feature offers. type names the filter ("center", "activities",
 * "weekdays", "time_of_day", "color", "duration", "dates", "instructor_name"), name is its title.
 * Only the "time_of_day" filter has intervals, keyed by TimeStampType's ext.
 */
data class SearchParameters(
    @SerializedName("type")
    val type: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("single_choice")
    val singleChoice: Boolean = false,

    @SerializedName("intervals")
    val intervals: Map<String, TimeStamp>? = null
) : Parcelable {

    /**
     * The intervals go as a presence flag, the count, then each key with its TimeStamp.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeInt(if (singleChoice) 1 else 0)
        val intervals = this.intervals
        if (intervals != null) {
            parcel.writeInt(1)
            parcel.writeInt(intervals.size)
            for ((key, timeStamp) in intervals) {
                parcel.writeString(key)
                timeStamp.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchParameters> {
        override fun createFromParcel(parcel: Parcel): SearchParameters {
            val type = parcel.readString()
            val name = parcel.readString()
            val singleChoice = parcel.readInt() != 0
            var intervals: MutableMap<String, TimeStamp>? = null
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                intervals = LinkedHashMap(count)
                while (count != 0) {
                    val key = parcel.readString() ?: ""
                    intervals[key] = TimeStamp.createFromParcel(parcel)
                    count--
                }
            }
            return SearchParameters(type, name, singleChoice, intervals)
        }

        override fun newArray(size: Int): Array<SearchParameters?> {
            return arrayOfNulls(size)
        }
    }
}
