/*
 * Fetches the centers of a given country with a GET whose URL includes the country string, and
 * parses the JSON array in the reply into a list of Center.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.reflect.TypeToken;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.Center;
import dk.brarono.dorviren.network.GetRequest;

import java.util.List;

class GetCentersInCountryRequest extends GetRequest<List<Center>> {

    GetCentersInCountryRequest(String country) {
        super(URLUtils.getCentersInCountryUrl(country));
    }

    @Override
    protected List<Center> parseHttpResponseBody(String body) throws ParserException {
        return JsonSerializer.parseType(new TypeToken<List<Center>>(){}, body);
    }
}
