/*
 * Picks a localized booking status line for a class from its participant and waiting-list counts
 * and their optional capacities. A null capacity means that limit is unknown, so the branches that
 * need it are skipped. The checks run in a fixed order and the first match wins, which is why "few
 * seats" is tested before any "full" case.
 */
package dk.brarono.dorviren.formatter;

import com.dorviren.genericapp.R;

import dk.dorviren.entities.ActivityClass;

import app.session.ResourcesKt;

public final class BookingStatusFormatter {

    private final ActivityClass details;

    public BookingStatusFormatter(ActivityClass classDetails) {
        this.details = classDetails;
    }


    public final String buildStatusText() {
        final boolean hasClassCapacity = details.getClassCapacity() != null;
        final boolean hasWaitingList = details.getWaitingListCapacity() != null;

        // Few seats means more than 75% taken but not full, e.g. 8 of 10 gives 0.8. Casting the
        // capacity to float avoids integer division, which would give 0 for any count below
        // capacity.
        if (hasClassCapacity
                && details.getParticipantCount() / (float) details.getClassCapacity() > .75f
                && details.getParticipantCount() < details.getClassCapacity()) {
            return ResourcesKt.appStrings().get(R.string.class_booking_status_few_seats);
        } else if (hasClassCapacity
                && hasWaitingList
                && details.getParticipantCount() == details.getClassCapacity()
                && details.getWaitingListCount() < details.getWaitingListCapacity()) {
            // The class is full but the waiting list has room, and the current waiting-list count
            // fills the format placeholder, e.g. 3.
            return String.format(ResourcesKt.appStrings().get(R.string.class_bookings_status_waiting_list), details.getWaitingListCount());
        } else if (hasClassCapacity
                && !hasWaitingList
                && details.getParticipantCount() == details.getClassCapacity()) {
            return ResourcesKt.appStrings().get(R.string.class_booking_status_no_seats);
        } else if (!hasWaitingList || details.getWaitingListCount() != details.getWaitingListCapacity()) {
            // Also reached when the class capacity is null or the class is 75% full or less.
            return ResourcesKt.appStrings().get(R.string.class_booking_status_available);
        } else {
            // Only reached when a waiting list exists and its count equals its capacity.
            return ResourcesKt.appStrings().get(R.string.class_booking_status_no_seats);
        }
    }
}
