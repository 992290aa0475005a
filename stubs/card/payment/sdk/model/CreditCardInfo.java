// Stand-in for the card model that InputCreditCardPlainView fills (card.payment.sdk.model, not
// served): holds the entered card's number, holder, CVC, expiry and the time it was created.
package card.payment.sdk.model;

import java.util.Date;

public class CreditCardInfo {
    private String cardNumber;
    private String cardholderName;
    private String cvc;
    private String expiryMonth;
    private String expiryYear;
    private Date createdDate;

    public CreditCardInfo() {
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }
}
