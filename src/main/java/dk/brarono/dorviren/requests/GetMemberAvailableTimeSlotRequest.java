/*
 * Fetches available time slots with a GET whose URL is built from a center id, an activity id,
 * start and end date strings and a staff id, and parses the reply into a list of AvailableTime.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.reflect.TypeToken;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.staff.AvailableTime;
import dk.brarono.dorviren.network.GetRequest;

import java.util.List;

public final class GetMemberAvailableTimeSlotRequest extends GetRequest<List<? extends AvailableTime>> {

    @Override
    protected List<AvailableTime> parseHttpResponseBody(String body) throws ParserException {
        Object object = JsonSerializer.parseType(new TypeToken<List<? extends AvailableTime>>(){}, body);
        // The raw cast lets the wildcard-typed result be returned as List<AvailableTime>, which is
        // a valid narrower return type for the List<? extends AvailableTime> override; the
        // conversion is unchecked.
        return (List) object;
    }

    public GetMemberAvailableTimeSlotRequest(int centerId, int activityId, String startDate, String endDate, Integer staffId) {
        super(URLUtils.getMemberAvailableTimeSlotUrl(centerId, activityId, startDate, endDate, staffId));
    }
}
