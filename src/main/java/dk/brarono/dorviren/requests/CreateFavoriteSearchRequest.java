/*
 * Saves a search as a favorite by POSTing it as JSON after turning it into a FavoriteSearch; the
 * reply content is not used.
 */
package dk.brarono.dorviren.requests;

import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.Search;
import dk.dorviren.entities.subscription.post.FavoriteSearch;
import dk.brarono.dorviren.network.PostRequest;

import okhttp3.RequestBody;

class CreateFavoriteSearchRequest extends PostRequest<Boolean> {
    private FavoriteSearch _favoriteSearch;
    CreateFavoriteSearchRequest(Search search) {
        super(URLUtils.getCreateFavoriteSearchUrl());

        // Built once at construction; getData only serializes it.
        this._favoriteSearch = new FavoriteSearch(search);
    }

    @Override
    protected Boolean parseHttpResponseBody(String body) {
        // The body is ignored; reaching this method always yields true.
        return true;
    }

    @Override
    protected RequestBody getData() {
        String stringBody = JsonSerializer.toJson(_favoriteSearch);

        return RequestBody.create(json, stringBody);
    }
}
