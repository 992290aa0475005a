/*
 * Asks the server for a FinalPrice through a GET whose URL is chosen by constructor. The URL
 * describes either a subscription with its type, addons and start date, a clip card at a center,
 * or a clip card type alone. Every price detail travels in the URL, and all three forms parse the
 * reply as one JSON object.
 */
package dk.brarono.dorviren.requests;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.Addon;
import dk.dorviren.entities.FinalPrice;
import dk.brarono.dorviren.network.GetRequest;

import java.util.Calendar;
import java.util.List;

class GetFinalPriceRequest extends GetRequest<FinalPrice> {

    GetFinalPriceRequest(int centerId,
                         String subscriptionId,
                         String subscriptionTypeId,
                         List<Addon> addons,
                         Calendar startDate) {
        // The Addon list and the Calendar go straight to the URL builder, so how they are encoded
        // is decided there.
        super(URLUtils.getFinalPriceForSubscriptionUrl(centerId, subscriptionId, subscriptionTypeId, addons, startDate));
    }

    GetFinalPriceRequest(int centerId, String clipCardSubscriptionId, String clipCardTypeId) {
        super(URLUtils.getFinalPriceForClipcardUrl(centerId, clipCardSubscriptionId, clipCardTypeId));
    }

    GetFinalPriceRequest(String clipCardTypeId) {
        super(URLUtils.getFinalPriceForClipcardsUrl(clipCardTypeId));
    }

    @Override
    protected FinalPrice parseHttpResponseBody(String body) throws ParserException {
        return JsonSerializer.parse(FinalPrice.class, body);
    }
}
