package dk.dorviren.entities.config

import com.google.gson.annotations.SerializedName

/**
 * App configuration from "app-configuration" (and the login response): the features in menu order
 * and an optional web page for password recovery.
 */
data class Configuration(
    @SerializedName("features")
    val features: List<Feature> = emptyList(),

    @SerializedName("forgot_password_url")
    val forgotPasswordUrl: String? = null
) {

    /**
     * The first feature of the given type, or null when there is none.
     */
    fun getFeature(type: Feature.Type): Feature? {
        return features.firstOrNull { it.type == type }
    }
}
