/*
 * Fetches the selectable countries with a GET to a fixed URL and turns the JSON array in the reply
 * into a list of AvailableCountry.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.reflect.TypeToken;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.AvailableCountry;
import dk.brarono.dorviren.network.GetRequest;

import java.util.List;

class GetCountriesRequest extends GetRequest<List<AvailableCountry>> {

    GetCountriesRequest() {
        super(URLUtils.getCountriesUrl());
    }

    @Override
    protected List<AvailableCountry> parseHttpResponseBody(String body) throws ParserException {
        return JsonSerializer.parseType(new TypeToken<List<AvailableCountry>>(){}, body);
    }
}
