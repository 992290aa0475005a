/*
 * A card-entry form view that either shows the session user's saved payment option read-only or
 * lets the user type or scan a new card. initialize picks the mode: saved mode hides the entry
 * fields and offers an edit button, while entry mode attaches text watchers that group the number
 * in fours, insert a slash into the date, update the brand icon and notify an InfoChangedListener.
 * The host starts scanning with launchScanIntent and routes the result back through
 * handleScanCardCallback into onCameraScanCompleted. getCreditCardInfo and validateCard read the
 * same fields, and both parse the MM/YY date with parseCardMonth and parseCardYear.
 */
package dk.brarono.dorviren.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;
import dk.dorviren.entities.User;
import dk.dorviren.entities.subscription.PaymentOption;
import dk.brarono.dorviren.ui.CardBrandIcons;

import app.session.CardIconResolver;
import app.session.FormatUtils;
import app.session.ObjectChecks;
import app.session.UserSession;

import card.payment.sdk.model.CreditCardInfo;
import cardform.validation.core.model.CardBrandDetector;
import cardform.validation.core.model.CardBrandDetector.CardValidator;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.Date;

/**
 * Implements the scan-result callback, so the view itself can be passed as the listener to
 * handleScanCardCallback.
 */
public class InputCreditCardPlainView extends BaseLayoutView implements PaymentOption.ResultCreditCardListener {

    /**
     * Host callbacks for the scan and edit buttons; initialize wires them to the buttons' click
     * handlers.
     */
    public interface InputCreditCardListener {
        void onScanCardClicked();
        void onEditCardClicked();
    }

    /**
     * Fired from each entry field's afterTextChanged and from the edit click.
     */
    public interface InfoChangedListener{
        void onInfoChanged();
    }

    @BindView(R.id.cardholderNameField)
    protected EditText cardholderNameField;

    @BindView(R.id.cardNumberField)
    protected EditText cardNumberField;

    @BindView(R.id.cardAdditionalDetailsLayout)
    protected FrameLayout additionalDetailsLayout;

    @BindView(R.id.cardDateField)
    protected EditText cardDateField;

    @BindView(R.id.cardCVCField)
    protected EditText cardCVCField;

    @BindView(R.id.scanCard)
    protected TextView scanCard;

    @BindView(R.id.editCard)
    protected TextView editCard;

    public InputCreditCardPlainView(final Context context) {
        super(context);
    }

    public InputCreditCardPlainView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Re-entrancy guards: the watchers rewrite their own field with setText, which fires
     * onTextChanged again, and while a flag is set the nested call returns at once.
     */
    private boolean _ignoreCardNumberUpdates = false;
    private boolean _ignoreCardDateUpdates = false;

    /**
     * _user is the session user captured at initialize; _wasEditClicked records that the saved
     * card is being replaced, which makes validateCard check the fields again.
     */
    private User _user;
    private boolean _wasEditClicked = false;

    private InfoChangedListener _infoChangedListener = null;

    private InputCreditCardListener _listener;

    /**
     * Request code that callers can pass to launchScanIntent and match in onActivityResult.
     */
    public static int SCAN_REQUEST_CODE = 208;

    @Override
    protected int getLayoutResource() {
        return R.layout.view_credit_card_input_plain;
    }

    /**
     * Same as initialize(listener, false): a saved payment option, if present, is shown read-only.
     */
    public void initialize(InputCreditCardListener listener){
        initialize(listener, false);
    }

    /**
     * Touches every bound field, so it must run after the views are bound. forceEnable selects
     * entry mode even when the user has a payment option. Each call in entry mode adds another set
     * of text watchers to the fields.
     */
    public void initialize(final InputCreditCardListener listener, boolean forceEnable){
        _user = UserSession.getUser();
        _listener = listener;
        if (!forceEnable && !ObjectChecks.isNull(_user) && !ObjectChecks.isNull(_user.getPaymentOption())) {
            cardholderNameField.setVisibility(GONE);
            cardNumberField.setText(_user.getPaymentOption().getName());
            int resource = CardIconResolver.getCardIconResource(_user.getPaymentOption());
            if (resource > 0) {
                Drawable cardIcon = this.getResources().getDrawable(resource);
                cardNumberField.setCompoundDrawablesWithIntrinsicBounds(cardIcon, null, null, null);
            }
            // TYPE_NULL stops the keyboard from editing the saved option's name shown here.
            cardNumberField.setInputType(InputType.TYPE_NULL);
            additionalDetailsLayout.setVisibility(GONE);
            scanCard.setVisibility(GONE);
            cardCVCField.setVisibility(GONE);
            cardDateField.setVisibility(GONE);
            editCard.setVisibility(VISIBLE);
            // Switches the number field back to numeric input and clears the fields;
            // _wasEditClicked then makes validateCard check the typed card instead of accepting
            // the saved one.
            editCard.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEditCardClicked();
                    if(_infoChangedListener != null){
                        _infoChangedListener.onInfoChanged();
                    }

                    cardNumberField.setInputType(InputType.TYPE_CLASS_NUMBER);
                    cardNumberField.setText("");
                    cardDateField.setText("");
                    cardCVCField.setText("");
                    _wasEditClicked = true;
                }
            });
        }
        else {
            // Reset the guards so the watchers below start active.
            _ignoreCardNumberUpdates = false;
            _ignoreCardDateUpdates = false;
            editCard.setVisibility(GONE);
            additionalDetailsLayout.setVisibility(VISIBLE);
            cardholderNameField.setVisibility(VISIBLE);
            cardholderNameField.requestFocus();
            scanCard.setVisibility(VISIBLE);
            cardCVCField.setVisibility(VISIBLE);
            cardDateField.setVisibility(VISIBLE);
            // Hooking up the scan button event
            scanCard.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onScanCardClicked();
                }
            });

            cardNumberField.setInputType(InputType.TYPE_CLASS_NUMBER);
            cardNumberField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    String fieldText = charSequence.toString();
                    if (_ignoreCardNumberUpdates) {
                        return;
                    }
                    // Set before the icon and formatting work, so the setText inside
                    // formatCardNumberField does not recurse into this method.
                    _ignoreCardNumberUpdates = true;
                    // Setting card type icon
                    CardBrandDetector cardBrandDetector = new CardBrandDetector(
                            fieldText,
                            parseCardMonth(cardDateField.getText().toString()),
                            parseCardYear(cardDateField.getText().toString()),
                            cardCVCField.getText().toString());

                    // The detector gets the number as typed, spaces included, plus the current
                    // date and CVC; the parse helpers give -1 for a date that is still too short.
                    Drawable cardIcon = getContext().getResources().getDrawable(CardBrandIcons.getCardBrandIcon(cardBrandDetector.getBrand()));
                    cardNumberField.setCompoundDrawablesWithIntrinsicBounds(cardIcon, null, null, null);

                    // Formatting field with spaces
                    formatCardNumberField(fieldText, before, count);

                    _ignoreCardNumberUpdates = false;
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // afterTextChanged is not guarded, so the listener also fires for the nested
                    // setText done while formatting.
                    if(_infoChangedListener !=null){
                        _infoChangedListener.onInfoChanged();
                    }
                }
            });

            cardDateField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    String fieldText = charSequence.toString();
                    if (_ignoreCardDateUpdates) {
                        return;
                    }
                    // Same guard as the number field, so the setText in formatCardDateField does
                    // not recurse.
                    _ignoreCardDateUpdates = true;
                    // Formatting field with a slash
                    formatCardDateField(fieldText, before, count);

                    _ignoreCardDateUpdates = false;
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if(_infoChangedListener !=null){
                        _infoChangedListener.onInfoChanged();
                    }
                }



            });

            // CVC and cardholder name are not reformatted; their watchers only forward changes to
            // the info listener.
            cardCVCField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if(_infoChangedListener !=null){
                        _infoChangedListener.onInfoChanged();
                    }
                }
            });

            cardholderNameField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if(_infoChangedListener !=null){
                        _infoChangedListener.onInfoChanged();
                    }

                }
            });
        }
    }

    /**
     * Strips any slashes and reinserts one after the second digit, so typing "1225" gives "12/25".
     * The cursor from getSelectionStart sits after the new input and moves one further only when
     * typing made the text longer: "123" with the cursor at 3 becomes "12/3" with the cursor at 4.
     * The cursor is then clamped to the text length.
     */
    private String formatCardDateField(String fieldText, int before, int count) {
        int cursorPosition = cardDateField.getSelectionStart();
        int initialStringLength = fieldText.length();
        // A change that removed more characters than it added counts as deleting.
        boolean isDeleting = before > count;
        // Formatting string
        fieldText = fieldText.replace("/", "");
        int[] positions = new int[]{2};
        fieldText = insertCharacterIntoString(fieldText, "/", positions, isDeleting);

        // Setting field text and setting the new cursor afterwards
        cardDateField.setText(fieldText);
        cursorPosition+= ((isDeleting | fieldText.length() <= initialStringLength) ? 0 : 1);
        if(cursorPosition > fieldText.length()){
            cursorPosition = fieldText.length();
        }
        cardDateField.setSelection(cursorPosition);
        return fieldText;
    }

    /**
     * Uses the same scheme as the date. Spaces are stripped and reinserted at 4, 9 and 14, the
     * separator indexes in the final "1234 5678 9012 3456" layout, so each index already counts
     * the separators before it. For example "12345" becomes "1234 5" and the cursor moves from 5
     * to 6.
     */
    private String formatCardNumberField(String fieldText, int before, int count) {
        int cursorPosition = cardNumberField.getSelectionStart();
        int initialStringLength = fieldText.length();
        boolean isDeleting = before > count;
        // Formatting string
        fieldText = fieldText.replace(" ", "");
        int[] positions = new int[]{4, 9, 14};
        fieldText = insertCharacterIntoString(fieldText, " ", positions, isDeleting);

        // Setting field text and setting the new cursor afterwards
        cardNumberField.setText(fieldText);
        cursorPosition+= ((isDeleting | fieldText.length() <= initialStringLength) ? 0 : 1);
        if(cursorPosition > fieldText.length()){
            cursorPosition = fieldText.length();
        }
        cardNumberField.setSelection(cursorPosition);

        return fieldText;
    }

    /**
     * Walks the positions in ascending order and inserts the character wherever the text is longer
     * than the position; positions beyond the text are skipped. When deleting and the text ends
     * exactly at a position, the separator is appended instead, so removing "5" from "1234 5"
     * leaves "1234 " rather than "1234".
     */
    private String insertCharacterIntoString(final String originalText, final String character, final int[] positions, boolean deleting) {
        StringBuilder builder = new StringBuilder(originalText);
        // It does not matter if the increased position surpasses the limit.
        for (int position : positions) {
            if(deleting && builder.length() == position){
                builder.append(character);
            }
            else if (builder.length() > position) {
                builder = new StringBuilder(builder.substring(0, position) + character + builder.substring(position, builder.length()));
            }
        }
        return builder.toString();
    }


    /**
     * Starts the card.io scanner, requiring expiry, cardholder name and CVV but not postal code;
     * the result arrives in the activity's onActivityResult under requestCode.
     */
    public static void launchScanIntent(Activity activity, int requestCode) {
        Intent scanIntent = new Intent(activity, CardIOActivity.class);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);
        activity.startActivityForResult(scanIntent, requestCode);
    }

    /**
     * A null intent, or one without a scan result, counts as a cancel; otherwise the parcelled
     * CreditCard goes to onCameraScanCompleted.
     */
    public static void handleScanCardCallback(Intent intent, PaymentOption.ResultCreditCardListener listener){
        if (intent != null && intent.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            listener.onCameraScanCompleted((CreditCard) intent.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT));
        }
        else {
            listener.onCameraScanCanceled();
        }
    }

    /**
     * Reads the first two characters as the month, so "12/25" gives 12; fewer than two characters
     * give -1. Non-digits there make Integer.parseInt throw NumberFormatException.
     */
    private int parseCardMonth(String field) {
        int cardMonth = -1;
        if(!FormatUtils.isNullOrEmpty(field) && field.length() >= 2) {
            cardMonth = Integer.parseInt(field.substring(0, 2));
        }
        return cardMonth;
    }

    /**
     * Reads everything from index 3 on, which assumes the slash at index 2 that
     * formatCardDateField puts there. So "12/25" gives 25 and "12/2" gives 2, while text under
     * four characters gives -1.
     */
    private int parseCardYear(String field) {
        int cardYear = -1;
        if(!FormatUtils.isNullOrEmpty(field) && field.length() >= 4) {
            cardYear = Integer.parseInt(field.substring(3, field.length()));
        }
        return cardYear;
    }



    /**
     * Builds a new CreditCardInfo from the fields. Whitespace is removed from the number and the
     * two-digit year is widened by 2000, so "12/25" yields month "12" and year "2025". The created
     * date is the time of this call.
     */
    public CreditCardInfo getCreditCardInfo() {
        String cardNumber = cardNumberField.getText().toString().replaceAll("\\s", "");

        CreditCardInfo cardInfo = new CreditCardInfo();
        cardInfo.setCardNumber(cardNumber);
        cardInfo.setCardholderName(ObjectChecks.isNull(cardholderNameField.getText()) ? "" : cardholderNameField.getText().toString());
        cardInfo.setCvc(cardCVCField.getText().toString());
        cardInfo.setExpiryMonth(String.valueOf(parseCardMonth(cardDateField.getText().toString())));
        cardInfo.setExpiryYear(String.valueOf(parseCardYear(cardDateField.getText().toString()) + 2000));
        cardInfo.setCreatedDate(new Date());
        return cardInfo;
    }

    @Override
    public void onCameraScanCompleted(CreditCard card) {
        Log.d("InputCard", "Setting scan results!!!");
        cardholderNameField.setText(card.cardholderName);
        cardNumberField.setText(card.getFormattedCardNumber());
        cardDateField.setText(new StringBuilder().append((card.expiryMonth < 10 ? "0" + card.expiryMonth : card.expiryMonth)).append("/").append(card.expiryYear % 100).toString());
        cardCVCField.setText(card.cvv);
    }

    public void setInfoChangedListener(InfoChangedListener listener){
        _infoChangedListener = listener;
    }

    /**
     * Returns true without checking while a saved payment option is shown and edit has not been
     * clicked. Otherwise the typed number, date, CVC and holder name must pass CardValidator, and
     * the CVC must be non-empty.
     */
    public boolean validateCard(){
        if(
            !(ObjectChecks.isNull(_user) || ObjectChecks.isNull(_user.getPaymentOption()) || _wasEditClicked)
        ){
            return true;
        }
        else {
            CardValidator cardValidator = new CardValidator(
                    cardNumberField.getText().toString(),
                    parseCardMonth(cardDateField.getText().toString()),
                    parseCardYear(cardDateField.getText().toString()),
                    cardCVCField.getText().toString());
            cardValidator.setCardholderName(cardholderNameField.getText().toString());
            boolean parsable = cardValidator.getValidationResult().isValid();
            if (!parsable || FormatUtils.isNullOrEmpty(cardCVCField.getText().toString())) {
                return false;
            }
        }
        return true;
    }

    /**
     * A cancelled scan leaves the fields as they are.
     */
    @Override
    public void onCameraScanCanceled() {

    }

    /**
     * The string form of the result is ignored; only the CreditCard overload fills the fields.
     */
    @Override
    public void onCameraScanCompleted(String result) {

    }
}
