/*
 * Marks a center as preferred by POSTing an empty body to a URL holding the center id; the reply
 * is reduced to true.
 */
package dk.brarono.dorviren.requests;

import dk.dorviren.entities.Center;
import dk.brarono.dorviren.network.PostRequest;

import okhttp3.RequestBody;

class CreatePreferredCenterRequest extends PostRequest<Boolean> {

    CreatePreferredCenterRequest(Center center) {
        super(URLUtils.getCreatePreferredCenterUrl(center.getId()));
    }

    @Override
    protected Boolean parseHttpResponseBody(String body) {
        return true;
    }

    @Override
    protected RequestBody getData() {
        // The center id is already in the URL, so nothing needs to go in the body.
        return RequestBody.create(json, "");
    }
}
