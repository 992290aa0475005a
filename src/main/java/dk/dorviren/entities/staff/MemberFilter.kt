/*
 * Holds optional center, activity and duration filters read from JSON and carries them as a
 * Parcelable. Each of the three fields is written as a presence flag, followed by its value only
 * when present. createFromParcel reads them back in the same order.
 */
package dk.dorviren.entities.staff

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import dk.dorviren.entities.Activity
import dk.dorviren.entities.Center

data class MemberFilter(
        @SerializedName("center") val center: Center? = null,
        @SerializedName("activity") val activity: Activity? = null,
        @SerializedName("duration_in_minutes") val duration: Int? = null
): Parcelable {

    //region Parcelable
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nested objects are written inline rather than with writeParcelable, so no class name is
        // stored and the reader must call each type's CREATOR directly.
        if (center != null) {
            dest.writeInt(1)
            center.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (activity != null) {
            dest.writeInt(1)
            activity.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The flag keeps null apart from real numbers. For example, 0 minutes writes 1 then 0,
        // while null writes only 0.
        if (duration != null) {
            dest.writeInt(1)
            dest.writeInt(duration)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MemberFilter> = object : Parcelable.Creator<MemberFilter> {
            override fun createFromParcel(source: Parcel): MemberFilter {
                // Reads must follow the written order exactly. Each branch checks the flag before
                // consuming the nested object's data, since reading past a missing value would
                // shift every later field.
                return MemberFilter(
                        center = when {
                            (source.readInt() != 0) -> Center.CREATOR.createFromParcel(source)
                            else -> null
                        },
                        activity = when {
                            (source.readInt() != 0) -> Activity.CREATOR.createFromParcel(source)
                            else -> null
                        },
                        duration = if (source.readInt() != 0) source.readInt() else null)
            }

            override fun newArray(size: Int): Array<MemberFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
    //endregion
}
