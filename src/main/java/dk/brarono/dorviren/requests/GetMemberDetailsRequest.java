/*
 * Fetches a member's details with a GET whose URL includes the given id, parses the JSON object in
 * the reply through a TypeToken, and casts the result to User.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.reflect.TypeToken;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.User;
import dk.brarono.dorviren.network.GetRequest;

public final class GetMemberDetailsRequest extends GetRequest<User> {
    public GetMemberDetailsRequest(String id) {
        super(URLUtils.getMemberDetailsUrl(id));
    }

    @Override
    protected User parseHttpResponseBody(String body) throws ParserException {
        Object object = JsonSerializer.parseType(new TypeToken<User>(){}, body);
        return (User) object;
    }
}
