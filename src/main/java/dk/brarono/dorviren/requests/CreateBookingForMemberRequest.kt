/*
 * Sends a POST that creates a booking for one member, with the member id placed in the URL. The
 * secondary constructor builds the JSON body from the activity, start time, center and duration.
 * getData serializes that body for sending. Any response counts as success.
 */
package dk.brarono.dorviren.requests

import com.google.gson.annotations.SerializedName
import dk.dorviren.data.remote.util.JsonSerializer
import dk.brarono.dorviren.network.PostRequest
import java.text.SimpleDateFormat
import java.util.Calendar
import okhttp3.RequestBody

/**
 * If only this constructor is used, requestBody stays null.
 */
class CreateBookingForMemberRequest(memberId: String) :
    PostRequest<Boolean>(URLUtils.getCreateBookingForMemberUrl(memberId)) {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

    private var requestBody: CreateBookingForMemberBody? = null

    constructor(
        memberId: String,
        activityId: Int,
        startTime: Calendar,
        centerId: Int,
        durationInMinutes: Int) : this(memberId) {
        // The formatter takes the start time's own zone, so the wall-clock time is written as seen
        // there. For example, 14:30 in that zone is sent as "… 14:30" whatever the device's
        // default zone is.
        dateFormat.timeZone = startTime.timeZone
        requestBody = CreateBookingForMemberBody(
            activityId,
            dateFormat.format(startTime.time),
            centerId,
            durationInMinutes)
    }

    override fun getData(): RequestBody {
        return RequestBody.create(json, JsonSerializer.toJson(requestBody))
    }

    /**
     * The response body, even null, is never read.
     */
    override fun parseHttpResponseBody(body: String?) = true

    /**
     * Each field is sent under the snake_case key given in its SerializedName annotation.
     */
    data class CreateBookingForMemberBody(
        @SerializedName("activity_id")
        val activityId: Int? = null,

        @SerializedName("start_time")
        val startTime: String? = null,

        @SerializedName("center_id")
        val centerId: Int? = null,

        @SerializedName("duration_in_minutes")
        val duration: Int? = null
    )
}
