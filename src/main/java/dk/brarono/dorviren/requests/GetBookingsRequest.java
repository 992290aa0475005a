/*
 * Fetches bookings with a GET to a fixed URL and parses the JSON array in the reply into a list of
 * Booking; no arguments are needed because the URL takes no parameters.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.reflect.TypeToken;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.Booking;
import dk.brarono.dorviren.network.GetRequest;

import java.util.List;

class GetBookingsRequest extends GetRequest<List<Booking>> {

    GetBookingsRequest() {
        super(URLUtils.getBookingsUrl());
    }

    @Override
    protected List<Booking> parseHttpResponseBody(String body) throws ParserException {
        return JsonSerializer.parseType(new TypeToken<List<Booking>>(){}, body);
    }

}
