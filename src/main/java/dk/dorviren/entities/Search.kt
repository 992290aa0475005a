/*
 * Holds the criteria of one search (centers, activities, days, group ids, an optional time
 * interval, colors, instructors, duration and a date range). The `SerializedName` keys fix the
 * JSON field names Gson uses. `writeToParcel` writes the fields in a fixed order, with each list
 * preceded by its size and the time interval preceded by a 1/0 presence flag.
 * `CREATOR.createFromParcel` must read them back in exactly that order, so both sides have to
 * change together.
 */
package dk.dorviren.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import dk.dorviren.entities.config.TimeStamp
import java.util.Calendar

data class Search(
        @SerializedName("centers") var centers: MutableList<Center> = mutableListOf(),
        @SerializedName("activities") var activities: MutableList<Activity> = mutableListOf(),
        @SerializedName("days") var days: MutableList<Int> = mutableListOf(),
        @SerializedName("activity_group_ids") var activityGroupIds: MutableList<Int> = mutableListOf(),
        @SerializedName("time_interval") var timeStamp: TimeStamp? = null,
        @SerializedName("colors") var colors: MutableList<Color> = mutableListOf(),
        @SerializedName("instructors") var instructors: List<SimplePerson> = listOf(),
        @SerializedName("instructor_name") var instructorName: String = "",
        @SerializedName("activity_groups") var selectedGroups: MutableList<Group> = mutableListOf(),
        @SerializedName("duration") var duration: Int = -1,
        @SerializedName("fromDate") var fromDate: Calendar? = null,
        @SerializedName("toDate") var toDate: Calendar? = null) : Parcelable {

    /**
     * Not written to the parcel, so a `Search` rebuilt by `CREATOR` always starts with this set to
     * true.
     */
    var hasChanged = true
    /**
     * Declared in the body, so data-class `equals`, `hashCode` and `copy` ignore it; it is also
     * not parceled and comes back as 0 after a parcel round trip.
     */
    @SerializedName("id") var id = 0

    /**
     * Each list is written as its size followed by its elements, e.g. two centers give the int 2
     * and then each center's own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(centers.size)
        centers.forEach { o -> o.writeToParcel(parcel, 0) }

        parcel.writeInt(activities.size)
        activities.forEach { it.writeToParcel(parcel, 0) }

        parcel.writeInt(days.size)
        days.forEach { parcel.writeInt(it) }

        parcel.writeInt(activityGroupIds.size)
        activityGroupIds.forEach { parcel.writeInt(it) }

        // Presence flag: 1 followed by the stamp's fields, or 0 alone, which tells the reader
        // whether to call `TimeStamp.CREATOR`.
        if (timeStamp != null) {
            parcel.writeInt(1)
            timeStamp?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(colors.size)
        colors.forEach { it.writeToParcel(parcel, 0) }

        parcel.writeInt(instructors.size)
        instructors.forEach { i -> i.writeToParcel(parcel, 0) }

        // The reader applies `!!` to this string, so the non-null type here is what keeps that
        // read from throwing.
        parcel.writeString(instructorName)

        parcel.writeInt(selectedGroups.size)
        selectedGroups.forEach { it.writeToParcel(parcel, 0) }

        // Written as is, including the default of -1.
        parcel.writeInt(duration)

        // Both dates go through Java serialization, which also accepts null.
        parcel.writeSerializable(fromDate)
        parcel.writeSerializable(toDate)
    }

    /**
     * Returns true when any color shares `toRemove`'s id; the removal itself uses the list's
     * `remove`, which matches by `equals`.
     */
    fun removeColor(toRemove: Color): Boolean {
        return if (colors.any { it.id == toRemove.id }) {
            colors.remove(toRemove)
            true
        } else {
            false
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Search> = object : Parcelable.Creator<Search> {
            override fun createFromParcel(parcel: Parcel): Search {
                val centers = mutableListOf<Center>()
                var i = parcel.readInt()
                // Counts down from the written size to zero, e.g. a size of 3 reads three centers.
                while (i != 0) {
                    centers.add(Center.CREATOR.createFromParcel(parcel))
                    i--
                }

                val activities = mutableListOf<Activity>()
                i = parcel.readInt()
                while (i != 0) {
                    activities.add(Activity.CREATOR.createFromParcel(parcel))
                    i--
                }

                val days = mutableListOf<Int>()
                i = parcel.readInt()
                while (i != 0) {
                    days.add(parcel.readInt())
                    i--
                }

                val activityGroupIds = mutableListOf<Int>()
                i = parcel.readInt()
                while (i != 0) {
                    activityGroupIds.add(parcel.readInt())
                    i--
                }

                var stamp: TimeStamp? = null
                // A nonzero flag means the stamp's fields follow; otherwise the stamp stays null.
                if (parcel.readInt() != 0) {
                    stamp = TimeStamp.CREATOR.createFromParcel(parcel)
                }

                val colors = mutableListOf<Color>()
                i = parcel.readInt()
                while (i != 0) {
                    colors.add(Color.CREATOR.createFromParcel(parcel))
                    i--
                }

                val instructors = mutableListOf<SimplePerson>()
                i = parcel.readInt()
                while (i != 0) {
                    instructors.add(SimplePerson.CREATOR.createFromParcel(parcel))
                    i--
                }

                // `!!` throws if a null string was read.
                val instructorName = parcel.readString()!!

                val selectedGroups = mutableListOf<Group>()
                i = parcel.readInt()
                while (i != 0) {
                    selectedGroups.add(Group.CREATOR.createFromParcel(parcel))
                    i--
                }

                val duration = parcel.readInt()

                // The nullable cast keeps a date that was written as null as null.
                val fromDate = parcel.readSerializable() as Calendar?
                val toDate = parcel.readSerializable() as Calendar?

                return Search(centers, activities, days, activityGroupIds, stamp, colors, instructors, instructorName, selectedGroups, duration, fromDate, toDate)
            }

            // Android uses this to size arrays of parcelables; the slots start as null.
            override fun newArray(size: Int): Array<Search?> {
                return arrayOfNulls(size)
            }

        }
    }
}
