/*
 * JSON model pairing a start date-time string with an integer duration.
 */
package dk.dorviren.entities

import com.google.gson.annotations.SerializedName

data class DateTimeAndDuration(
    @SerializedName("startDateTime")
    val startDateTime: String,
    @SerializedName("duration")
    val duration: Int
)
