/*
 * Loads the subscription types offered at one center, identified by its numeric id in the GET URL,
 * and parses the JSON array reply into a list of SubscriptionType through a Gson type token.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.reflect.TypeToken;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.SubscriptionType;
import dk.brarono.dorviren.network.GetRequest;

import java.util.List;

class GetSubscriptionTypesForCenterRequest extends GetRequest<List<SubscriptionType>>
{
	GetSubscriptionTypesForCenterRequest(int centerId)
	{
		super(URLUtils.getSubscriptionTypesForCenterUrl(centerId));
	}

	@Override
	protected List<SubscriptionType> parseHttpResponseBody(String body) throws ParserException
	{
		return JsonSerializer.parseType(new TypeToken<List<SubscriptionType>>()
		{
		}, body);
	}
}
