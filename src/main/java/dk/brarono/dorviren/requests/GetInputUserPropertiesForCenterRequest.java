/*
 * Fetches the input user properties for one center with a GET whose URL includes the center id,
 * and parses the JSON array in the reply into a list of InputUserProperty.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.reflect.TypeToken;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.InputUserProperty;
import dk.brarono.dorviren.network.GetRequest;

import java.util.List;

class GetInputUserPropertiesForCenterRequest extends GetRequest<List<InputUserProperty>> {
    GetInputUserPropertiesForCenterRequest(int centerId) {
        super(URLUtils.getInputUserPropertiesForCenterUrl(centerId));
    }

    @Override
    protected List<InputUserProperty> parseHttpResponseBody(String body) throws ParserException {
        return JsonSerializer.parseType(new TypeToken<List<InputUserProperty>>(){}, body);
    }
}
