package dk.dorviren.entities

import com.google.gson.annotations.SerializedName

/**
 * One field/value pair of a profile update. The update request sends a list of them.
 */
data class SimpleUserField(
    @SerializedName("field")
    val field: String?,

    @SerializedName("value")
    val value: String?
) {
    /**
     * The pair for a profile field: its key and its current value.
     */
    constructor(userField: UserField) : this(userField.key, userField.value)
}
