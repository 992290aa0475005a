package dk.dorviren.entities.subscription;

/**
 * How a membership is paid: recurring card payment (EFT), cash, or a clip card. The lower-cased name
 * is the subscription_type of the available-subscriptions URL.
 */
public enum MembershipType {
    EFT,
    CASH,
    CLIPCARD
}
