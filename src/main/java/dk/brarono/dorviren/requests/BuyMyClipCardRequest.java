/*
 * Builds a POST that buys a clip card, sending the clip card type id and the amount as JSON, plus
 * card information when present, and parsing the reply into a ClipCard. The constructor chooses
 * between two private body classes and keeps the choice in _body. getData serializes that stored
 * object when the request is sent.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.annotations.SerializedName;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.subscription.ClipCard;
import dk.brarono.dorviren.network.PostRequest;

import okhttp3.RequestBody;

public class BuyMyClipCardRequest extends PostRequest<ClipCard> {
    private final Object _body;

    protected BuyMyClipCardRequest(String clipCardId, String crypted, Boolean savePaymentOption, float amountToPay) {
        super(URLUtils.buyMyClipCardURL());

        // With no card string the smaller body is used, so the card and save-payment keys are left
        // out of the JSON and savePaymentOption is ignored.
        if (crypted != null) {
            _body = new BuyMyClipCardBody(clipCardId, crypted, savePaymentOption, amountToPay);
        } else {
            _body = new ButMyClipCardBodyNoPaymentInfo(clipCardId, amountToPay);
        }

        shouldReturnData();
    }

    @Override
    protected RequestBody getData() {
        String body = JsonSerializer.toJson(_body);

        return RequestBody.create(json, body);
    }

    @Override
    protected ClipCard parseHttpResponseBody(String body) throws ParserException {
        return JsonSerializer.parse(ClipCard.class, body);
    }

    private class BuyMyClipCardBody {
        /**
         * The id passed in as clipCardId is sent under the clip card type key.
         */
        @SerializedName("clipcard_type_id")
        private String _clipcardId;

        @SerializedName("encrypted_credit_card_information")
        private String _adyenCreditCard;

        @SerializedName("save_payment_option")
        private Boolean _savePaymentOption;

        @SerializedName("amount_to_pay")
        private String _totalAmount;

        public BuyMyClipCardBody(String clipcardId, String cardInfo, Boolean savePaymentOption, float amountToPay) {
            this._clipcardId = clipcardId;
            this._adyenCreditCard = cardInfo;
            this._savePaymentOption = savePaymentOption;
            // Float.toString via concatenation, so 150f is sent as the string "150.0" and 49.5f as
            // "49.5".
            this._totalAmount = "" + amountToPay;
        }
    }

    private class ButMyClipCardBodyNoPaymentInfo {
        @SerializedName("clipcard_type_id")
        private String _clipcardId;

        @SerializedName("amount_to_pay")
        private String _totalAmount;

        public ButMyClipCardBodyNoPaymentInfo(String clipcardId, float amountToPay) {
            this._clipcardId = clipcardId;
            this._totalAmount = "" + amountToPay;
        }
    }
}
