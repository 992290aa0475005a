package dk.dorviren.entities.subscription;

import org.jetbrains.annotations.Nullable;

/**
 * No constructor or setter here assigns either field, so both getters may return null.
 */
public final class CreditCardResponse {
    @Nullable
    private String id;
    @Nullable
    private String state;

    /**
     * returns the uid of the credit card response
     *
     * @return the uid
     */
    @Nullable
    public final String getId() {
        return this.id;
    }

    /**
     * returns the state of the credit card response
     *
     * @return the card state
     */
    @Nullable
    public final String getState() {
        return this.state;
    }
}
