package dk.dorviren.entities

import com.google.gson.annotations.SerializedName

/**
 * Error body the server sends with a failed request.
 */
data class ServerError(
    @SerializedName("error_code")
    val errorCode: String? = null,

    @SerializedName("message")
    val message: String? = null
)
