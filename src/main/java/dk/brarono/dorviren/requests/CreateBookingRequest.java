/*
 * Books an activity class by POSTing to a URL built from the class id, with an empty body, and
 * parses the reply into a Booking.
 */
package dk.brarono.dorviren.requests;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.ActivityClass;
import dk.dorviren.entities.Booking;
import dk.brarono.dorviren.network.PostRequest;

import okhttp3.RequestBody;

class CreateBookingRequest extends PostRequest<Booking> {
    CreateBookingRequest(ActivityClass activityClass) {
        super(URLUtils.getCreateBookingRequestUrl(activityClass.getId()));

        shouldReturnData();
    }

    @Override
    protected Booking parseHttpResponseBody(String body) throws ParserException {
        return JsonSerializer.parse(Booking.class, body);
    }

    @Override
    protected RequestBody getData() {
        // All booking data travels in the URL, so the body is an empty string sent with the json
        // media type.
        return RequestBody.create(json, "");
    }
}
