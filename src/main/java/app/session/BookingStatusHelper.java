package app.session;

import java.util.Date;

import dk.dorviren.entities.ActivityClass;
import dk.dorviren.entities.Booking;
import dk.dorviren.misc.constants.AvailabilityStatus;

/**
 * Which action a class row offers: booking (also onto the waiting list), cancelling the member's
 * booking, or none. Only ACTION_BOOK and ACTION_CANCEL open the actions menu.
 */
public final class BookingStatusHelper {

    public static final int ACTION_BOOK = 0;
    public static final int ACTION_CANCEL = 1;
    public static final int ACTION_NONE = 2;

    private BookingStatusHelper() {
    }

    /**
     * A class that has started offers no action unless allowStarted is set. Otherwise a booking
     * can be cancelled, and without one the availability decides as on the class details screen:
     * open classes and full classes with an open waiting list can be booked.
     */
    public static int actionStatus(Booking booking, ActivityClass activityClass, boolean allowStarted) {
        Date startDate = activityClass.getStartDate();
        if (!allowStarted && startDate != null && startDate.before(new Date())) {
            return ACTION_NONE;
        }
        if (booking != null) {
            return ACTION_CANCEL;
        }
        AvailabilityStatus availability = activityClass.getAvailabilityStatus();
        if (availability == AvailabilityStatus.OVER_BOOKED
                || availability == AvailabilityStatus.PARTLY_BOOKED
                || availability == AvailabilityStatus.NONE_BOOKED) {
            return ACTION_BOOK;
        }
        return ACTION_NONE;
    }
}
