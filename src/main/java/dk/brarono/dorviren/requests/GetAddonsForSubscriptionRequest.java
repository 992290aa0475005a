/*
 * Fetches addons as a list of Addon through one of three GET URLs, chosen by which constructor is
 * used. One URL is built from a center id and a subscription type id, one from a single
 * subscription id, and one from a current and a next subscription id for a change. All three share
 * the same JSON list parsing, so the reply must be an array of addon objects whichever URL is
 * used.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.reflect.TypeToken;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.Addon;
import dk.brarono.dorviren.network.GetRequest;

import java.util.List;

class GetAddonsForSubscriptionRequest extends GetRequest<List<Addon>> {

    GetAddonsForSubscriptionRequest(int centerId, String subscriptionTypeId) {
        super(URLUtils.getAddonsForSubscriptionUrl(centerId, subscriptionTypeId));
    }

    GetAddonsForSubscriptionRequest(String subscriptionId) {
        super(URLUtils.getAddonsForMyAvailableSubscriptionsUrl(subscriptionId));
    }

    GetAddonsForSubscriptionRequest(String currentSubscriptionId, String nextSubscriptionId) {
        super(URLUtils.getAddonsForMyAvailableSubscriptionsForChangeUrl(currentSubscriptionId, nextSubscriptionId));
    }

    @Override
    protected List<Addon> parseHttpResponseBody(String body) throws ParserException {
        return JsonSerializer.parseType(new TypeToken<List<Addon>>(){}, body);
    }
}
