/*
 * Holds one participant with names and a new-in-group flag, passed between components as a
 * Parcelable. id, first_name and last_name are non-null, so createFromParcel asserts them with !!,
 * while externalId may stay null.
 */
package dk.dorviren.entities.staff

import android.os.Parcel
import android.os.Parcelable

data class Participant(
        val id: String,
        val externalId: String?,
        val first_name: String,
        val last_name: String,
        val new_in_activity_group: Boolean
): Parcelable {
    /**
     * Built on each read by joining the first and last name with a single space.
     */
    val fullName: String  get() = "$first_name $last_name"


    //region Parcelable
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(externalId)
        dest.writeString(first_name)
        dest.writeString(last_name)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (new_in_activity_group) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Participant> = object : Parcelable.Creator<Participant> {
            override fun createFromParcel(source: Parcel): Participant {
                // Fields are read in the order writeToParcel wrote them. A null in a required
                // field throws NullPointerException here.
                return Participant(
                        id = source.readString()!!,
                        externalId = source.readString(),
                        first_name = source.readString()!!,
                        last_name = source.readString()!!,
                        new_in_activity_group = source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Participant?> {
                return arrayOfNulls(size)
            }
        }
    }
    //endregion
}
