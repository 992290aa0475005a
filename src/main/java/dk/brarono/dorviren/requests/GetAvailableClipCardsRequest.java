/*
 * Fetches clip cards as a list of ClipCardSubscription. The no-argument constructor uses the URL
 * for available clip cards, and the int constructor uses the clip card URL for that center id.
 * Both replies are parsed the same way, as a JSON array.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.reflect.TypeToken;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.subscription.ClipCardSubscription;
import dk.brarono.dorviren.network.GetRequest;

import java.util.List;

class GetAvailableClipCardsRequest extends GetRequest<List<ClipCardSubscription>> {
    GetAvailableClipCardsRequest() {
        super(URLUtils.getMyAvailableClipCardsUrl());
    }

    GetAvailableClipCardsRequest(int centerId) {
        super(URLUtils.getClipcardsForCenter(centerId));
    }

    @Override
    protected List<ClipCardSubscription> parseHttpResponseBody(String body) throws ParserException {
        return JsonSerializer.parseType(new TypeToken<List<ClipCardSubscription>>(){}, body);
    }
}
