/*
 * Orders Booking items by the start date of their activity class, earliest first. A booking with
 * no activity class, or no start date, counts as null, and Kotlin's compareValues sorts null
 * before any date.
 */
package dk.brarono.dorviren.booking.dashboard;

import dk.dorviren.entities.Booking;

import java.util.Comparator;
import java.util.Date;

import kotlin.comparisons.ComparisonsKt;

public final class ActivityStartDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        Date startDate = null;
        Date startDate2 = (((Booking) t).getActivityClass() != null ? ((Booking) t).getActivityClass().getStartDate() : null);
        if (((Booking) t2).getActivityClass() != null) {
            startDate = ((Booking) t2).getActivityClass().getStartDate();
        }
        return ComparisonsKt.compareValues(startDate2, startDate);
    }
}
