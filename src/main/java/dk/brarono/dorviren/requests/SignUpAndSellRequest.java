/*
 * Posts a combined sign-up and purchase for one center. Each constructor picks a subscription or
 * clip card sell URL and stores the user and payment data. getData later turns those fields into
 * one JSON object with a "sign_up" part and either a "sell_subscription" or a "sell_clipcard"
 * part. That branch is chosen by the subscription's runtime class, not by which constructor ran.
 * The server's reply is parsed into a WelcomeResponse.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.annotations.SerializedName;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.WelcomeResponse;
import dk.dorviren.entities.subscription.ClipCardSubscription;
import dk.dorviren.entities.subscription.Subscription;
import dk.brarono.dorviren.network.PostRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

/**
 * Internal request for signing up a user by providing information about the user and a subscription
 */
class SignUpAndSellRequest extends PostRequest<WelcomeResponse> {

    /**
     * Shared by every instance; it writes the start date as a four-digit year, then a two-digit
     * month and a two-digit day, joined by hyphens.
     */
    private static SimpleDateFormat startDateFormatter;

    static {
        startDateFormatter = new SimpleDateFormat("yyyy-MM-dd");
    }

    /**
     * Its runtime class, not the constructor used, decides in getData whether the clip card body
     * or the subscription body is sent.
     */
    private Subscription subscription;
    private String personType;
    private boolean receiveNewsletter;
    private HashMap<String, String> userProperties;
    private float totalAmount;
    private String adyenCreditCard;
    private boolean savePayment;
    /**
     * Only the subscription constructor sets this. It must be non-null whenever the subscription
     * is not a ClipCardSubscription, because SellSubscriptionBody calls getTime on it.
     */
    private Calendar selectedStartDate;
    /**
     * Addon ids are sent as "addon_ids". Like the start date, only the subscription constructor
     * sets them, and the list is passed on as given.
     */
    private List<Integer> addons;

    /**
     * Constructor for selling a regular subscription: it posts to the center's subscription
     * sign-up URL and keeps the start date and addons for the body.
     */
    SignUpAndSellRequest(int centerId,
                         Subscription subscription,
                         String personType,
                         boolean receiveNewsletter,
                         HashMap<String, String> userProperties,
                         Calendar selectedStartDate,
                         List<Integer> addons,
                         String adyenCreditCard,
                         boolean savePayment,
                         float totalAmount) {
        super(URLUtils.getSignUpAndSellSubscriptionUrl(centerId));

        this.subscription = subscription;
        this.personType = personType;
        this.receiveNewsletter = receiveNewsletter;
        this.userProperties = userProperties;
        this.adyenCreditCard = adyenCreditCard;
        this.savePayment = savePayment;
        this.totalAmount = totalAmount;
        this.selectedStartDate = selectedStartDate;
        this.addons = addons;
        shouldReturnData();
    }

    /**
     * Constructor for selling a clip card: it uses the clip card sign-up URL and leaves the start
     * date and addons null, so it expects a ClipCardSubscription.
     */
    SignUpAndSellRequest(int centerId,
                         Subscription subscription,
                         String personType,
                         boolean receiveNewsletter,
                         HashMap<String, String> userProperties,
                         String adyenCreditCard,
                         boolean savePayment,
                         float totalAmount) {
        super(URLUtils.getSignUpAndSellClipcardUrl(centerId));

        this.subscription = subscription;
        this.personType = personType;
        this.receiveNewsletter = receiveNewsletter;
        this.userProperties = userProperties;
        this.adyenCreditCard = adyenCreditCard;
        this.savePayment = savePayment;
        this.totalAmount = totalAmount;
        shouldReturnData();

    }

    /**
     * Builds the JSON at send time from the stored fields, so the property map is read as it is at
     * that moment, not at construction.
     */
    @Override
    protected RequestBody getData() {
        String body;
        // In a clip card sale, the subscription's id is sent as the clip card type id, and there
        // is no start date or addons.
        if (subscription instanceof ClipCardSubscription) {
            body = JsonSerializer.toJson(new SignUpAndSellClipCardBody(new SignUpBody(personType, receiveNewsletter, userProperties),
                    new SellClipCardBody(subscription.getId(), adyenCreditCard, savePayment, totalAmount)));
        } else {
            // For any other subscription type, the start date is formatted and the addon ids are
            // included.
            body = JsonSerializer.toJson(new SignUpAndSellSubscriptionBody(new SignUpBody(personType, receiveNewsletter, userProperties),
                    new SellSubscriptionBody(subscription.getId(), selectedStartDate, addons, adyenCreditCard, savePayment, totalAmount)));
        }
        return RequestBody.create(json, body);
    }

    @Override
    protected WelcomeResponse parseHttpResponseBody(String body) throws ParserException {
        return JsonSerializer.parse(WelcomeResponse.class, body);
    }

    /* USER PROPERTIES */

    private class SignUpUserField {
        /**
         * Holds one user property as a pair: a map entry name to value becomes {"field": name,
         * "value": value}.
         */
        @SerializedName("field")
        protected String field;

        @SerializedName("value")
        protected String value;

        SignUpUserField(String field, String value) {
            this.field = field;
            this.value = value;
        }
    }

    /* SIGN UP BODY */

    private class SignUpBody {
        @SerializedName("person_type")
        String personType;

        @SerializedName("receive_newsletter")
        boolean receiveNewsletter;

        @SerializedName("user_fields")
        List<SignUpUserField> userFields;

        /**
         * Turns the property map into a list of pairs. The map must be non-null. An empty map
         * gives an empty "user_fields" array. The list order follows the HashMap's iteration
         * order, not insertion order.
         */
        SignUpBody(String personType, boolean receiveNewsletter, HashMap<String, String> properties) {
            this.personType = personType;
            this.receiveNewsletter = receiveNewsletter;
            List<SignUpUserField> fields = new ArrayList<>();

            Set<Map.Entry<String, String>> entrySet = properties.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                fields.add(new SignUpUserField(entry.getKey(), entry.getValue()));
            }
            this.userFields = fields;
        }
    }

    /* SELL SUBSCRIPTION BODY */
    private class SellSubscriptionBody {
        /**
         * Carries the subscription's id under the key "subscription_type_id".
         */
        @SerializedName("subscription_type_id")
        String subscriptionId;

        @SerializedName("start_date")
        protected String startDate;

        @SerializedName("addon_ids")
        List<Integer> addonIds;

        @SerializedName("encrypted_credit_card_information")
        String encryptedCreditCardInformation;

        @SerializedName("save_payment_option")
        boolean savePaymentOption;

        /**
         * The float total given to the constructor, serialized as is.
         */
        @SerializedName("amount_to_pay")
        float amount;

        SellSubscriptionBody(String subscriptionId, Calendar startDate, List<Integer> addonIds, String encryptedCreditCardInformation,
                             boolean savePaymentOption,
                             float amount) {
            this.subscriptionId = subscriptionId;
            // Formats the Calendar's instant with the shared formatter in the formatter's time
            // zone; a null start date throws here.
            this.startDate = startDateFormatter.format(startDate.getTime());
            this.addonIds = addonIds;
            this.encryptedCreditCardInformation = encryptedCreditCardInformation;
            this.savePaymentOption = savePaymentOption;
            this.amount = amount;

        }

    }

    /* SELL CLIP CARD BODY */

    private class SellClipCardBody {
        /**
         * Uses the same id slot as the subscription body, but under "clipcard_type_id".
         */
        @SerializedName("clipcard_type_id")
        String clipCardId;

        @SerializedName("encrypted_credit_card_information")
        String encryptedCreditCardInformation;

        @SerializedName("save_payment_option")
        boolean savePaymentOption;

        @SerializedName("amount_to_pay")
        float amount;

        SellClipCardBody(String clipCardId, String encryptedCreditCardInformation, boolean savePaymentOption, float amount) {
            this.clipCardId = clipCardId;
            this.encryptedCreditCardInformation = encryptedCreditCardInformation;
            this.savePaymentOption = savePaymentOption;
            this.amount = amount;

        }

    }

    /* SIGN UP AND SELL SUBSCRIPTION */
    private class SignUpAndSellSubscriptionBody {
        /**
         * Top-level shape for a subscription sale: {"sign_up": {...}, "sell_subscription": {...}}.
         */
        @SerializedName("sign_up")
        SignUpBody signUpBody;

        @SerializedName("sell_subscription")
        SellSubscriptionBody sellSubscriptionBody;

        SignUpAndSellSubscriptionBody(SignUpBody signUpBody, SellSubscriptionBody sellSubscriptionBody) {
            this.signUpBody = signUpBody;
            this.sellSubscriptionBody = sellSubscriptionBody;

        }
    }

    /* SIGN UP AND SELL CLIP CARD */
    private class SignUpAndSellClipCardBody {
        /**
         * Top-level shape for a clip card sale, with "sell_clipcard" in place of
         * "sell_subscription".
         */
        @SerializedName("sign_up")
        SignUpBody signUpBody;

        @SerializedName("sell_clipcard")
        SellClipCardBody clipCardBody;

        SignUpAndSellClipCardBody(SignUpBody signUpBody, SellClipCardBody clipCardBody) {
            this.signUpBody = signUpBody;
            this.clipCardBody = clipCardBody;

        }
    }

}
