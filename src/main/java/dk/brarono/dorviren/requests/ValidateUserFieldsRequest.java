/*
 * Sends sign-up field values for a center to that center's validate-sign-up URL as a JSON body
 * that holds the fields, the person type and the newsletter choice; the response body is ignored
 * and parsing returns null. The constructor converts the input map into the UserFields payload
 * once, and getData only serializes it.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.annotations.SerializedName;

import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.Center;
import dk.brarono.dorviren.network.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

class ValidateUserFieldsRequest extends PostRequest<Void> {

    @SuppressWarnings("unused")
    private class UserFields {
        @SerializedName("user_fields")
        private List<HashMap<String, String>> _userFields = new ArrayList<>();

        @SerializedName("person_type")
        private String _personType;

        @SerializedName("receive_newsletter")
        private boolean _newsletter;

        /**
         * Each map entry becomes its own {"field": key, "value": value} map, e.g. {"email": "a"}
         * gives user_fields [{"field":"email","value":"a"}]; the order follows HashMap iteration,
         * not insertion order.
         */
        UserFields(final HashMap<String, String> values, final String personType, final boolean newsletter) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                HashMap<String, String> value = new HashMap<>();
                value.put("field", entry.getKey());
                value.put("value", entry.getValue());
                _userFields.add(value);
            }
            _personType = personType;
            _newsletter = newsletter;
        }
    }

    private UserFields _userFields;

    ValidateUserFieldsRequest(final Center center, final HashMap<String, String> values, final String personType, final boolean newsletter) {
        super(URLUtils.getValidateUserFieldsUrl(center.getId()));
        _userFields = new UserFields(values, personType, newsletter);
    }

    @Override
    protected RequestBody getData() {
        String serializedObject = JsonSerializer.toJson(_userFields);
        return RequestBody.create(json, serializedObject);
    }

    @Override
    protected Void parseHttpResponseBody(String httpResponseBody) {
        return null;
    }
}
