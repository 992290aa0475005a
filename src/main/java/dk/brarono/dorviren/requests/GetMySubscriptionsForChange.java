/*
 * Lists the subscriptions a member can switch to, fetched by a GET on a URL built from the member
 * id; the JSON array reply is parsed into a list of Subscription.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.reflect.TypeToken;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.subscription.Subscription;
import dk.brarono.dorviren.network.GetRequest;

import java.util.List;

/**
 * Internal request for getting subscriptions available for up- and down-grade
 */

class GetMySubscriptionsForChange extends GetRequest<List<Subscription>> {

    GetMySubscriptionsForChange(String memberId) {
        super(URLUtils.getMySubscriptionsForChange(memberId));
    }

    @Override
    protected List<Subscription> parseHttpResponseBody(String body) throws ParserException {
        // The empty anonymous subclass captures List<Subscription> so the parser knows the element
        // type, which a plain class literal would lose.
        return JsonSerializer.parseType(new TypeToken<List<Subscription>>() {
        }, body);
    }
}
