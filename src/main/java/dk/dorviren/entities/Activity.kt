/*
 * Holds an activity entity that Gson maps from JSON keys and that Android passes between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order. Each nullable object or Int is preceded by a 1/0 presence marker, and booleans
 * travel as 1/0 ints. bookingType is derived from type on every read and is not stored in the
 * parcel.
 */
package dk.dorviren.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import dk.dorviren.misc.constants.BookingType

data class Activity(
    @SerializedName("id")           var id: Int              = 0,
    @SerializedName("type")         var type: String?        = null,
    @SerializedName("name")         var name: String?        = null,
    @SerializedName("description")  var description: String? = null,
    @SerializedName("color")        var color: Color?        = null,
    @SerializedName("group")        var group: Group?        = null,
    @SerializedName("allowed_duration") var allowedDuration : ActivityAllowedDuration? = null,
    val headcount_manual_adjustment: Boolean = false,
    @SerializedName("maximum_participants")  val classCapacity: Int? = null,
    @SerializedName("maximum_waiting_list_participants")  var waitingListCapacity: Int? = null,
    val allow_recurring_booking: Boolean     = false,
    val allow_recurring_participation: Boolean = false
) : Parcelable {

    val bookingType: BookingType
        get() {
            return BookingType.Companion.parse(type)
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(description)
        // A local copy allows the smart-cast, because color is a var; the same holds for group and
        // allowedDuration below.
        val color = this.color
        if (color != null) {
            parcel.writeInt(1)
            // The nested object's fields are written inline right after the marker, so
            // createFromParcel must read them at exactly this point.
            color.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val group = this.group
        if (group != null) {
            parcel.writeInt(1)
            group.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val allowedDuration = this.allowedDuration
        if (allowedDuration != null) {
            parcel.writeInt(1)
            allowedDuration.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (headcount_manual_adjustment) 1 else 0)
        if (classCapacity != null) {
            parcel.writeInt(1)
            parcel.writeInt(classCapacity)
        } else {
            parcel.writeInt(0)
        }
        if (waitingListCapacity != null) {
            parcel.writeInt(1)
            // waitingListCapacity is a var, so the compiler can't smart-cast it after the check,
            // and ?: 0 supplies an Int that is reached only if the value changed in between.
            parcel.writeInt(waitingListCapacity ?: 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (allow_recurring_booking) 1 else 0)
        parcel.writeInt(if (allow_recurring_participation) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Activity> {
        override fun createFromParcel(parcel: Parcel): Activity {
            // Kotlin evaluates these arguments left to right, so each read consumes the parcel in
            // write order. For example, with color null and group set, the 0 marker skips Color
            // and the next readInt reads group's 1 marker before Group's fields.
            return Activity(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Color.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Group.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) ActivityAllowedDuration.createFromParcel(parcel) else null,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Activity?> {
            return arrayOfNulls(size)
        }
    }
}
