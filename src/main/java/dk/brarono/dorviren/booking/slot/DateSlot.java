/*
 * Marks where each day begins in a list of ActivityBooking items, and carries that day as a
 * Calendar for the sticky header.
 */
package dk.brarono.dorviren.booking.slot;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;

import dk.dorviren.entities.Activity;
import dk.dorviren.entities.ActivityClass;
import dk.dorviren.entities.Center;
import dk.dorviren.misc.constants.AvailabilityStatus;

import java.util.Calendar;
import java.util.Date;

// Sticky header item for a day; the activity class is only an empty placeholder.
public final class DateSlot extends ActivityBooking implements StickyHeader {
    private final Calendar date;

    public DateSlot(Calendar date) {
        // Both dates in the placeholder class are set to the time of construction and its status
        // is UNKNOWN. The booking is null, so getBooking on a header always returns null.
        super(new ActivityClass("", "",
                new Activity(),
                new Center(0, null, null, 0.0, 0.0, null, null, null, null, null, null, null, null, null, null, null,
                null, null, 262143, null),
                new Date(), new Date(), null, AvailabilityStatus.UNKNOWN, 0, null, null, null, 0, 0, 16192, null), null);
        this.date = date;
    }

    public final Calendar getDate() {
        return date;
    }
}
