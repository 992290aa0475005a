/*
 * Clears a preferred center by sending a DELETE to a URL built from the center's id; parsing
 * ignores the body and returns true.
 */
package dk.brarono.dorviren.requests;

import dk.dorviren.entities.Center;
import dk.brarono.dorviren.network.DeleteRequest;

class DeletePreferredCenterRequest extends DeleteRequest<Boolean> {

    DeletePreferredCenterRequest(Center center) {
        super(URLUtils.getDeletePreferredCenterUrl(center.getId()));
    }

    @Override
    protected Boolean parseHttpResponseBody(String body) {
        return true;
    }
}
