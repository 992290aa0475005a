/*
 * Sends a PUT to getUserUrl() that changes one user field, with a JSON array holding a single
 * field/value object as the body, and parses the response body into a User. The constructor fixes
 * the URL and the single entry; getData serializes the list each time the body is requested.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.annotations.SerializedName;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.User;
import dk.brarono.dorviren.network.PutRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

class UpdateUserFieldRequest extends PutRequest<User> {

    @SuppressWarnings("unused")
    class UserField {
        @SerializedName("field")
        private String _field;

        @SerializedName("value")
        private String _value;

        public UserField(final String field, final String value) {
            _field = field;
            _value = value;
        }
    }

    /**
     * Only the constructor adds to the list, so it holds exactly one entry and serializes as
     * [{"field": path, "value": value}].
     */
    private List<UserField> _userFields = new ArrayList<>();

    UpdateUserFieldRequest(final String path, final String value) {
        super(URLUtils.getUserUrl());

        shouldReturnData();

        _userFields.add(new UserField(path, value));
    }


    @Override
    protected RequestBody getData() {
        String serializedObject = JsonSerializer.toJson(_userFields);
        return RequestBody.create(json, serializedObject);
    }

    @Override
    protected User parseHttpResponseBody(String httpResponseBody) throws ParserException {
        return JsonSerializer.parse(User.class, httpResponseBody);
    }
}
