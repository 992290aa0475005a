package dk.brarono.dorviren.requests;

import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.Search;
import dk.dorviren.entities.subscription.post.FavoriteSearch;
import dk.brarono.dorviren.network.PostRequest;

import k.h0;

/**
 * Stores a search as a favorite. Unlike the purchase requests, it never calls shouldReturnData.
 */
class CreateFavoriteSearchRequest extends PostRequest<Boolean> {
    private FavoriteSearch _favoriteSearch;
    CreateFavoriteSearchRequest(Search search) {
        super(URLUtils.getCreateFavoriteSearchUrl());

        this._favoriteSearch = new FavoriteSearch(search);
    }

    @Override
    protected Boolean parseHttpResponseBody(String body) {
        // The response body is ignored; reaching this point yields true.
        return true;
    }

    @Override
    protected h0 getData() {
        String stringBody = JsonSerializer.toJson(_favoriteSearch);

        return h0.d(json, stringBody);
    }
}
