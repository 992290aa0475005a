package dk.dorviren.entities

import com.google.gson.annotations.SerializedName

/**
 * Body of the request that marks a message as read.
 */
data class MessageRead(
    @SerializedName("read")
    val read: Boolean = true
)
