/*
 * Requests the final price of the user's own subscription sign-up with a GET whose URL is built
 * from the sign-up id, the chosen addons and the selected start date, then maps the JSON reply
 * onto one FinalPrice.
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
 * Internal request for getting the final price of the user's subscription
 */
class GetMyFinalPriceRequest extends GetRequest<FinalPrice>
{
	GetMyFinalPriceRequest(String signUpId, List<Addon> addons,
			Calendar selectedStartDate)
	{
		super(URLUtils.getFinalPriceForMySubscriptionUrl(signUpId, addons, selectedStartDate));
	}

	@Override
	protected FinalPrice parseHttpResponseBody(String body) throws ParserException
	{
		return JsonSerializer.parse(FinalPrice.class, body);
	}
}
