/*
 * Removes a favorite search by sending a DELETE to a URL built from the search's id; whatever body
 * comes back, parsing yields true.
 */
package dk.brarono.dorviren.requests;

import dk.dorviren.entities.Search;
import dk.brarono.dorviren.network.DeleteRequest;

class DeleteFavoriteSearchRequest extends DeleteRequest<Boolean> {
    DeleteFavoriteSearchRequest(Search search) {
        super(URLUtils.getDeleteFavoriteSearchUrl(search.getId()));
    }

    @Override
    protected Boolean parseHttpResponseBody(String body) {
        return true;
    }
}
