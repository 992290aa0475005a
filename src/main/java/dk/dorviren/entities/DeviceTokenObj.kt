/*
 * JSON body carrying a device token, with platform and environment defaulting to fixed strings.
 */
package dk.dorviren.entities

import com.google.gson.annotations.SerializedName

data class DeviceTokenObj (
    @SerializedName("device_token")
    val registrationId: String,

    @SerializedName("platform")
    private val platform: String = "FIREBASE",

    @SerializedName("environment")
    private val environment: String = "prod"

)
