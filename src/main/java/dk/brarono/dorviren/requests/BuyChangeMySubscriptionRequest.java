/*
 * Builds a POST that either buys a subscription or changes an existing one, sending the start
 * date, subscription type, addon ids and amount as JSON and parsing the reply into a
 * MySubscription. The constructor picks the URL from isChange and picks one of two body classes
 * depending on whether a card string is given, then stores the choice in _body. getData serializes
 * that stored object when the request is sent, and parseHttpResponseBody maps the response text
 * back. The two body classes use the same key names, so the server sees one shape, with or without
 * the payment keys.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.annotations.SerializedName;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.Addon;
import dk.dorviren.entities.subscription.MySubscription;
import dk.brarono.dorviren.network.PostRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.RequestBody;

public class BuyChangeMySubscriptionRequest extends PostRequest<MySubscription> {
    /**
     * Holds whichever body class the constructor chose; it is typed as Object so either shape can
     * be serialized by getData.
     */
    private final Object _body;

    protected BuyChangeMySubscriptionRequest(boolean isChange, Calendar startDate, String subsrcirptionId,
                                          String subscriptionTypeId, List<Addon> addons, String encrpytedCreditCard,
                                          Boolean savePaymentOption, float amountToPay) {
        // subsrcirptionId is only used to build the change URL; a buy ignores it.
        super(isChange ? URLUtils.getChangeMySubscriptionUrl(subsrcirptionId) : URLUtils.buyMySubscription());

        // Only addon ids are sent, so the Addon objects are reduced to their getId values in list
        // order. addons must be non-null, and an empty list gives an empty addon_ids array.
        List<String> addonIds = new ArrayList<>();
        for (Addon addon : addons) {
            addonIds.add(addon.getId());
        }
        // A null card string selects the body class that has no card or save-payment fields, so
        // those keys are left out of the JSON rather than sent empty; savePaymentOption is dropped
        // in that case too.
        if (encrpytedCreditCard != null) {
            _body = new BuyChangeMySubscriptionBody(startDate, subscriptionTypeId, addonIds, encrpytedCreditCard, savePaymentOption, amountToPay);
        } else {
            _body = new BuyChangeMySubscriptionBodyNoPaymentInfo(startDate, subscriptionTypeId, addonIds, amountToPay);
        }

        shouldReturnData();
    }

    @Override
    protected RequestBody getData() {
        String body = JsonSerializer.toJson(_body);

        return RequestBody.create(json, body);
    }

    @Override
    protected MySubscription parseHttpResponseBody(String body) throws ParserException {
        return JsonSerializer.parse(MySubscription.class, body);
    }

    static class BuyChangeMySubscriptionBody {
        @SerializedName("start_date")
        private String _startDate;

        @SerializedName("subscription_type_id")
        private String _subscriptionTypeId;

        @SerializedName("addon_ids")
        private List<String> _addonIds;

        @SerializedName("encrypted_credit_card_information")
        private String _adyenCreditCard;

        @SerializedName("amount_to_pay")
        private String _totalAmount;

        @SerializedName("save_payment_option")
        private Boolean _savePaymentOption;

        BuyChangeMySubscriptionBody(Calendar startDate, String subscriptionTypeId, List<String> addonIds, String encrpytedCreditCard,
                                           Boolean savePaymentOption, float amountToPay) {


            // Formats as four-digit year, month and day joined by dashes, using the default time
            // zone; a null startDate throws here.
            this._startDate = new SimpleDateFormat("yyyy-MM-dd").format(startDate.getTime());
            this._subscriptionTypeId = subscriptionTypeId;
            this._addonIds = addonIds;
            this._adyenCreditCard = encrpytedCreditCard;
            // Concatenation uses Float.toString, so 199f becomes "199.0" and 99.5f becomes "99.5";
            // the amount is sent as a JSON string, not as a number.
            this._totalAmount = "" + amountToPay;
            this._savePaymentOption = savePaymentOption;
        }
    }

    /**
     * Used when no card string is given; it carries only the start date, type, addon and amount
     * keys.
     */
    static class BuyChangeMySubscriptionBodyNoPaymentInfo {
        @SerializedName("start_date")
        private String _startDate;

        @SerializedName("subscription_type_id")
        private String _subscriptionTypeId;

        @SerializedName("addon_ids")
        private List<String> _addonIds;

        @SerializedName("amount_to_pay")
        private String _totalAmount;

        public BuyChangeMySubscriptionBodyNoPaymentInfo(Calendar startDate, String subscriptionTypeId, List<String> addonIds, float amountToPay) {
            this._startDate = new SimpleDateFormat("yyyy-MM-dd").format(startDate.getTime());
            this._subscriptionTypeId = subscriptionTypeId;
            this._addonIds = addonIds;
            // Same float-to-string conversion as the full body, so 0f is sent as "0.0".
            this._totalAmount = "" + amountToPay;
        }
    }
}
