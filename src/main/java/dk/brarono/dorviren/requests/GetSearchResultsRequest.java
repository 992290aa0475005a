/*
 * Runs a search against the API: the Search object is turned into a GET URL, and the JSON array
 * reply is parsed into a list of ActivityClass entries.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.reflect.TypeToken;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.ActivityClass;
import dk.dorviren.entities.Search;
import dk.brarono.dorviren.network.GetRequest;

import java.util.List;

/**
 * Internal request for getting the search results from the API
 */
class GetSearchResultsRequest extends GetRequest<List<ActivityClass>>
{
	GetSearchResultsRequest(Search search)
	{
		super(URLUtils.getSearchResultsUrl(search));
	}

	@Override
	protected List<ActivityClass> parseHttpResponseBody(String body) throws ParserException
	{
		// The anonymous TypeToken holds the generic element type that erasure would otherwise
		// drop.
		return JsonSerializer.parseType(new TypeToken<List<ActivityClass>>()
		{
		}, body);
	}
}
