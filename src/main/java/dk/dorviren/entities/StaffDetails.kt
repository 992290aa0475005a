package dk.dorviren.entities

import com.google.gson.annotations.SerializedName

/**
 * A staff member (an instructor) as the instructor search returns it.
 */
data class StaffDetails(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null
)
