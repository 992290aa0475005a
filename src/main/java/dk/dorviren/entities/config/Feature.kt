package dk.dorviren.entities.config

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One feature of the app configuration: a drawer entry (most types), the app switcher button, or a
 * setting such as the member picture visibility. Features travel in bundles as Serializable.
 */
data class Feature(
    @SerializedName("type")
    val type: Type? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("url_icon")
    val urlIcon: String? = null,

    @SerializedName("search_parameters")
    val searchParameters: List<SearchParameters>? = null,

    @SerializedName("picture_visibility")
    val pictureVisibility: Visibility? = null
) : Serializable {

    /**
     * Feature types the server sends, by constant name. Every type but MEMBER_INFO_VISIBILITY is an
     * entry of the navigation drawer.
     */
    enum class Type(val isMenuItem: Boolean) {
        DASHBOARD(true),
        BOOKING(true),
        MEMBERSHIP(true),
        TRAINING(true),
        VENDING_MACHINES(true),
        CLUBS(true),
        SETTINGS(true),
        CUSTOM(true),
        APP_SWITCHER_MEMBER(true),
        MEMBER_INFO_VISIBILITY(false)
    }

    enum class Visibility {
        SHOW,
        HIDE
    }

    /**
     * The search parameters are Parcelable rather than Serializable, so the feature is serialized
     * as its JSON text, which brings them along.
     */
    private fun writeReplace(): Any = SerializedFeature(Gson().toJson(this))

    private class SerializedFeature(private val json: String) : Serializable {
        private fun readResolve(): Any = Gson().fromJson(json, Feature::class.java)

        companion object {
            private const val serialVersionUID = 1L
        }
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
