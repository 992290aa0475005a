/*
 * Asks the API for the final price of one available clip card: the clip card id goes into the GET
 * URL, and the JSON reply is mapped onto a single FinalPrice object.
 */
package dk.brarono.dorviren.requests;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.FinalPrice;
import dk.brarono.dorviren.network.GetRequest;

/**
 * Internal request for getting the final price of an available ClipCard
 */
class GetMyAvailableClipCardsFinalPriceRequest extends GetRequest<FinalPrice> {

    GetMyAvailableClipCardsFinalPriceRequest(String clipcardId) {
        super(URLUtils.getMyAvailableClipCardsFinalPriceUrl(clipcardId));
    }

    @Override
    protected FinalPrice parseHttpResponseBody(String body) throws ParserException {
        return JsonSerializer.parse(FinalPrice.class, body);
    }
}
