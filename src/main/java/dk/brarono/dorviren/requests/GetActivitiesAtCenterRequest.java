/*
 * Fetches the activities offered at a list of centers with one GET whose URL is built from all of
 * them, and parses the JSON reply into a list of Activity.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.reflect.TypeToken;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.Activity;
import dk.dorviren.entities.Center;
import dk.brarono.dorviren.network.GetRequest;

import java.util.List;

class GetActivitiesAtCenterRequest extends GetRequest<List<Activity>> {

    GetActivitiesAtCenterRequest(List<Center> centers) {
        super(URLUtils.getActivitiesAtCenterUrl(centers));
    }

    @Override
    protected List<Activity> parseHttpResponseBody(String body) throws ParserException {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, which a
        // plain class literal cannot do.
        return JsonSerializer.parseType(new TypeToken<List<Activity>>(){}, body);
    }
}
