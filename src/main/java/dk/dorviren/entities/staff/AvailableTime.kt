/*
 * Describes one time slot: its bounds, whether it is available, its center and any booked staff or
 * class activity. It is read from JSON and passed between components as a Parcelable. The raw type
 * string is kept private and mapped to the Type enum each time type is read. writeToParcel and
 * createFromParcel must agree on field order, including the presence flag written before center.
 */
package dk.dorviren.entities.staff

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import dk.dorviren.entities.ActivityClass
import dk.dorviren.entities.Center
import java.util.Date

data class AvailableTime(
        @SerializedName("from") val from: Date? = null,
        @SerializedName("to") val to: Date? = null,
        @SerializedName("available") val available: Boolean = false,
        @SerializedName("center") val center: Center? = null,
        @SerializedName("type") private val _type: String? = null,
        @SerializedName("staff_booking") val staff_booking: ActivityClass? = null,
        @SerializedName("class_booking") val class_booking: ActivityClass? = null
): Parcelable {

    enum class Type {
        STAFFBOOKING,
        CLASS,
        COURSE_PROGRAM,
        UNKNOWN;
    }

    /**
     * Recomputed on each access by upper-casing the string and matching it to an enum name, so
     * "class" gives CLASS. A null string becomes "", and any text with no matching name makes
     * valueOf throw, which yields UNKNOWN.
     */
    val type: Type
        get() = try {
            Type.valueOf(_type?.toUpperCase() ?: "")
        } catch (e: IllegalArgumentException) {
            Type.UNKNOWN
        }

    /**
     * Evaluated once in the constructor from the values passed there. staff_booking wins when both
     * are set; otherwise class_booking is used, or null if neither is set.
     */
    val activityClass: ActivityClass? = staff_booking ?: class_booking

    //region Parcelable
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(from)
        dest.writeSerializable(to)
        dest.writeInt(if (available) 1 else 0)
        // Center is written inline with its own writeToParcel after a 1 flag, so the reader calls
        // Center.CREATOR directly instead of readParcelable. A 0 flag on its own means null.
        if (center != null) {
            dest.writeInt(1)
            center.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(_type)
        // writeParcelable records the class name, so readParcelable can rebuild each booking, or
        // null, with this class's loader.
        dest.writeParcelable(staff_booking, flags)
        dest.writeParcelable(class_booking, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AvailableTime> = object : Parcelable.Creator<AvailableTime> {
            override fun createFromParcel(source: Parcel): AvailableTime {
                return AvailableTime(
                        from = source.readSerializable() as Date?,
                        to = source.readSerializable() as Date?,
                        available = source.readInt() != 0,
                        center = when {
                            (source.readInt() != 0) -> Center.CREATOR.createFromParcel(source)
                            else -> null
                        },
                        _type = source.readString(),
                        staff_booking = source.readParcelable(AvailableTime::class.java.classLoader),
                        class_booking = source.readParcelable(AvailableTime::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<AvailableTime?> {
                return arrayOfNulls(size)
            }
        }
    }
    //endregion
}
