package dk.brarono.dorviren.requests;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.User;
import dk.brarono.dorviren.network.GetRequest;

/**
 * Internal request for getting the current user of the API
 */
class GetUserRequest extends GetRequest<User>
{
	/**
	 * No id is passed, because URLUtils.getUserUrl() takes no arguments.
	 */
	GetUserRequest()
	{
		super(URLUtils.getUserUrl());
	}

	@Override
	protected User parseHttpResponseBody(String body) throws ParserException
	{
		return JsonSerializer.parse(User.class, body);
	}
}
