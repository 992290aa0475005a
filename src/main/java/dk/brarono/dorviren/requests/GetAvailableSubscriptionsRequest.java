/*
 * Fetches subscriptions as a list of Subscription from one of two GET URLs. The no-argument
 * constructor asks for the available subscriptions, while the other builds its URL from a center
 * id, a membership type and a person type. The reply is parsed the same way in both cases, as a
 * JSON array.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.reflect.TypeToken;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.SubscriptionType;
import dk.dorviren.entities.subscription.MembershipType;
import dk.dorviren.entities.subscription.Subscription;
import dk.brarono.dorviren.network.GetRequest;

import java.util.List;

class GetAvailableSubscriptionsRequest extends GetRequest<List<Subscription>> {
    GetAvailableSubscriptionsRequest() {
        super(URLUtils.getMyAvailableSubscriptionsUrl());
    }

    GetAvailableSubscriptionsRequest(int centerId, MembershipType membershipType, SubscriptionType.PersonType personType) {
        super(URLUtils.getSubscriptionsForCenterUrl(centerId, membershipType, personType));
    }

    @Override
    protected List<Subscription> parseHttpResponseBody(String body) throws ParserException {
        return JsonSerializer.parseType(new TypeToken<List<Subscription>>(){}, body);
    }
}
