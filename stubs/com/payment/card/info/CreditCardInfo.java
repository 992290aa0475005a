// Stand-in for the client-side card model that InputCreditCardView fills (com.payment.card.info,
// not served): holds the entered card's number, holder, CVC, expiry and the time it was generated.
package com.payment.card.info;

import java.util.Date;

public class CreditCardInfo {
    private String number;
    private String name;
    private String cvc;
    private String month;
    private String year;
    private Date date;

    public CreditCardInfo() {
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
