/*
 * Pairs an activity class with a booking as one list item. The booking can be null, as DateSlot
 * headers pass null, so callers of getBooking must check it.
 */
package dk.brarono.dorviren.booking.slot;

import dk.dorviren.entities.ActivityClass;
import dk.dorviren.entities.Booking;

public class ActivityBooking {
    private final ActivityClass activityClass;
    private final Booking booking;

    public ActivityBooking(ActivityClass availableClass, Booking booking) {
        this.activityClass = availableClass;
        this.booking = booking;
    }

    public final ActivityClass getActivityClass() {
        return activityClass;
    }

    public final Booking getBooking() {
        return booking;
    }
}
