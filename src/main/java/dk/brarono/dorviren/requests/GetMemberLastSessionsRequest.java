/*
 * Fetches a member's most recent training sessions with a GET to a URL built from the member id,
 * and parses the JSON array reply into a list of TrainingSession.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.reflect.TypeToken;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.history.TrainingSession;
import dk.brarono.dorviren.network.GetRequest;

import java.util.List;

/**
 * Internal request for fetching a member's last training sessions
 */

public final class GetMemberLastSessionsRequest extends GetRequest<List<? extends TrainingSession>>
{
	public GetMemberLastSessionsRequest(String id)
	{
		super(URLUtils.getMemberLastSessionsUrl(id));
	}

	@Override
	protected List<TrainingSession> parseHttpResponseBody(String body) throws ParserException
	{
		// The empty anonymous TypeToken subclass keeps the generic list type at runtime for the
		// parser; the result comes back as Object and is cast to the declared list type.
		Object o = JsonSerializer.parseType(new TypeToken<List<? extends TrainingSession>>()
		{
		}, body);
		return (List<TrainingSession>) o;
	}
}
