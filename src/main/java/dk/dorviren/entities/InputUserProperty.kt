/*
 * Describes a user input field loaded from JSON, with optional nested attributes and value items,
 * and lets Android parcel it. writeToParcel and the Parcel constructor share one field order. Each
 * nested part is preceded by a 1/0 presence flag, and propertyType turns the free-form type string
 * into an enum.
 */
package dk.dorviren.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InputUserProperty(
    @SerializedName("id")
    var id: String,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("placeholder")
    var placeholder: String? = null,

    @SerializedName("attributes")
    var attributes: InputUserPropertyAttributes? = null,

    @SerializedName("values")
    var values: List<InputUserPropertyValuesItem>? = null
) : Parcelable {
    /**
     * The id is read with !!, so a parcel holding a null id string throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) InputUserPropertyAttributes.CREATOR.createFromParcel(parcel) as InputUserPropertyAttributes else null,
        {
            if (parcel.readInt() != 0) {
                // Items are written as a count followed by each item's own parcel data
                val count = parcel.readInt()
                val vals = ArrayList<InputUserPropertyValuesItem>(count)
                repeat(count) {
                    vals.add(InputUserPropertyValuesItem.CREATOR.createFromParcel(parcel) as InputUserPropertyValuesItem)
                }
                vals
            } else null
        }()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(placeholder)
        // With attributes null and two values, the ints written are 0, then 1 and 2, then each
        // item's own data.
        if (attributes != null) {
            parcel.writeInt(1)
            attributes!!.writeToParcel(parcel, 0)
        } else
            parcel.writeInt(0)

        if (values != null) {
            parcel.writeInt(1)
            // An empty list writes 1 then 0 and reads back as an empty list, not as null.
            parcel.writeInt(values!!.size)
            for (value in values!!) {
                value.writeToParcel(parcel, 0)
            }
        } else
            parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InputUserProperty> {
        override fun createFromParcel(parcel: Parcel): InputUserProperty {
            return InputUserProperty(parcel)
        }

        override fun newArray(size: Int): Array<InputUserProperty?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Upper-cases the type, so "email" maps to EMAIL. A null type gives CUSTOM, and an unknown
     * name such as "foo" hits the catch and also gives CUSTOM.
     */
    val propertyType: PropertyType
        get() {
            return try {
                PropertyType.valueOf(type?.toUpperCase() ?: "CUSTOM")
            } catch (e: IllegalArgumentException) {
                PropertyType.CUSTOM
            }
        }

    enum class PropertyType {
        STRING,
        NUMBER,
        PHONE_NUMBER,
        EMAIL,
        GENDER,
        DATE,
        PASSWORD,
        CUSTOM,
        SECURE_STRING,
        SSN,
    }
}
