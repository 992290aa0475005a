/*
 * Holds one instructor assignment, with its JSON field names given for Gson, and lets it be passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order. The nullable Boolean is written with a presence flag
 * so that null survives the round trip.
 */
package dk.dorviren.entities.staff

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class AssignedInstructor(
        @SerializedName("person_id") val personId: String? = null,
        @SerializedName("instructor_name") val instructorName: String? = null,
        @SerializedName("available_for_substitution") val availableForSubstitution: Boolean? = null,
        @SerializedName("available_for_substitution_time") val availableForSubstitutionTime: Calendar? = null,
        @SerializedName("staff_usage_id") val staffUsageId: String? = null
): Parcelable {

    //region Parcelable
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(personId)
        dest.writeString(instructorName)
        // A leading 1 or 0 marks whether a value follows. For example, false writes 1 then 0, and
        // null writes only 0. The reader mirrors this by reading a second int only after a nonzero
        // flag.
        if (availableForSubstitution != null) {
            dest.writeInt(1)
            dest.writeInt(if (availableForSubstitution) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        // Calendar goes through Java serialization, so a null time is written and read back as
        // null.
        dest.writeSerializable(availableForSubstitutionTime)
        dest.writeString(staffUsageId)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AssignedInstructor> = object : Parcelable.Creator<AssignedInstructor> {
            override fun createFromParcel(source: Parcel): AssignedInstructor {
                return AssignedInstructor(
                    personId = source.readString(),
                    instructorName = source.readString(),
                    availableForSubstitution = if (source.readInt() != 0) source.readInt() != 0 else null,
                    availableForSubstitutionTime = source.readSerializable() as Calendar?,
                    staffUsageId = source.readString()
                )
            }

            // Returns an array of nulls that the framework fills with created instances.
            override fun newArray(size: Int): Array<AssignedInstructor?> {
                return arrayOfNulls(size)
            }
        }
    }
    //endregion
}
