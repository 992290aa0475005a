/*
 * Fetches the colors for a country with a GET whose URL includes the country id, and parses the
 * reply's JSON array into a list of Color.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.reflect.TypeToken;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.Color;
import dk.brarono.dorviren.network.GetRequest;

import java.util.List;

class GetCountryColorsRequest extends GetRequest<List<Color>> {

    GetCountryColorsRequest(String countryId) {
        super(URLUtils.getCountryColorsUrl(countryId));
    }

    @Override
    protected List<Color> parseHttpResponseBody(String body) throws ParserException {
        return JsonSerializer.parseType(new TypeToken<List<Color>>(){}, body);
    }
}
