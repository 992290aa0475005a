/*
 * Registers a card by POSTing a single encrypted card string wrapped in a small object, and parses
 * the reply into a CreditCardResponse. The constructor wraps the string once, and getData
 * serializes that wrapper each time it is called.
 */
package dk.brarono.dorviren.requests;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.subscription.CreditCardResponse;
import dk.brarono.dorviren.network.PostRequest;

import okhttp3.RequestBody;

class CreateCreditCardRequest extends PostRequest<CreditCardResponse> {

    private CreditCardObj _encryptedCreditCard;

    CreateCreditCardRequest(String encrypted) {
        super(URLUtils.getCreateCreditCard());

        _encryptedCreditCard = new CreditCardObj(encrypted);

        shouldReturnData();
    }

    @Override
    protected CreditCardResponse parseHttpResponseBody(String body) throws ParserException {
        return JsonSerializer.parse(CreditCardResponse.class, body);
    }

    @Override
    protected RequestBody getData() {
        return RequestBody.create(json, JsonSerializer.toJson(_encryptedCreditCard));
    }

    private class CreditCardObj {
        /**
         * The field name itself is the JSON key, since it has no SerializedName annotation;
         * renaming the field changes the request that is sent.
         */
        String credit_card_encrypted;
        CreditCardObj(String credit_card_encrypted) {
            this.credit_card_encrypted = credit_card_encrypted;
        }
    }
}
