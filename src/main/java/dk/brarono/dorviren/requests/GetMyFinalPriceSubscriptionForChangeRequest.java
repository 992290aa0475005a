/*
 * Gets the amount to pay when a member moves to another subscription. The member id, target
 * sign-up id, addons and new start date all go into the GET URL. The JSON reply is read as one
 * FinalPrice, so the price is worked out by the server, not here.
 */
package dk.brarono.dorviren.requests;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.Addon;
import dk.dorviren.entities.FinalPrice;
import dk.brarono.dorviren.network.GetRequest;

import java.util.Calendar;
import java.util.List;

/**
 * Internal request for getting the final amount to pay when upgrading / downgrading subscription
 */

class GetMyFinalPriceSubscriptionForChangeRequest extends GetRequest<FinalPrice> {

    GetMyFinalPriceSubscriptionForChangeRequest(String memberId, String signUpId, List<Addon> addons,
                                                Calendar newStartDate) {
        super(URLUtils.getMyFinalPriceSubscriptionForChangeUrl(memberId, signUpId, addons, newStartDate));
    }

    @Override
    protected FinalPrice parseHttpResponseBody(String body) throws ParserException {
        return JsonSerializer.parse(FinalPrice.class, body);
    }
}
