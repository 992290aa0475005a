package dk.dorviren.misc.constants;

import org.jetbrains.annotations.NotNull;

/**
 * Booking state of a class as the server sends it in "availability_status". The value is both the
 * JSON value and the name of the string resource that describes the state.
 */
public enum AvailabilityStatus {
    /**
     * Full, but the waiting list is open
     */
    OVER_BOOKED("OVER_BOOKED"),
    /**
     * Some places taken, some open
     */
    PARTLY_BOOKED("PARTLY_BOOKED"),
    /**
     * No place taken yet
     */
    NONE_BOOKED("NONE_BOOKED"),
    /**
     * Full, waiting list included
     */
    FULLY_BOOKED("FULLY_BOOKED"),
    /**
     * Not reported
     */
    UNKNOWN("UNKNOWN");

    @NotNull
    private final String value;

    @NotNull
    public final String getValue() {
        return this.value;
    }

    AvailabilityStatus(final String value) {
        this.value = value;
    }
}
