package dk.dorviren.entities

import com.google.gson.annotations.SerializedName

/**
 * A vending machine the member can start a session on.
 */
data class VendingMachine(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("name")
    val name: String? = null
)
