package app.session;

import dk.brarono.dorviren.ui.CardBrandIcons;
import dk.dorviren.entities.subscription.PaymentOption;

/**
 * The icon of a member's stored card, by its brand.
 */
public class CardIconResolver {

    /**
     * An option without a brand, or a brand CardBrandIcons does not know, gives the generic card
     * icon.
     */
    public static int getCardIconResource(PaymentOption paymentOption) {
        return CardBrandIcons.getCardBrandIcon(paymentOption.getBrand());
    }
}
