/*
 * Links a day label to its list of TimeStamp periods and derives three views of that list: display
 * strings, whether the day is special, and whether another day has matching hours. All three walk
 * the same openingHours list, which is stored as passed in rather than copied.
 */
package dk.dorviren.entities;

import dk.dorviren.entities.config.TimeStamp;

import app.session.FormatUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OpenDay {
    private final String day;
    private final List<TimeStamp> openingHours;

    public final String getDay() {
        return this.day;
    }

    public final List<TimeStamp> getOpeningHours() {
        return this.openingHours;
    }

    public final List<String> getFormattedOpeningHours() {
        List<String> hours = new ArrayList<>();
        Iterator<TimeStamp> iterator = this.openingHours.iterator();

        while (iterator.hasNext()) {
            TimeStamp time = iterator.next();
            String from = time.component2();
            String to = time.component3();

            // Each period becomes one string built from its second and third components, used as
            // start and end. A period with start A and end B yields "convertToTime(A) -
            // convertToTime(B)", and the output keeps the period order.
            hours.add(String.format("%1$s - %2$s", FormatUtils.convertToTime(from), FormatUtils.convertToTime(to)));
        }

        return hours;
    }

    public OpenDay(String day, List<TimeStamp> openingHours) {
        super();
        this.day = day;
        this.openingHours = openingHours;
    }

    public final boolean isSpecialDay() {
        // A day with no periods counts as special; otherwise only the first period's isSpecialCase
        // decides, and later periods are not consulted.
        return this.openingHours.isEmpty() ? true : this.openingHours.get(0).isSpecialCase();
    }

    public final boolean hasSameOpeningHours(OpenDay toCompare) {
        List<TimeStamp> toCompareHours = toCompare.openingHours;
        int i = 0;

        // Lists of different lengths never match. Periods are then compared pairwise by position,
        // so the same periods in a different order count as different.
        int size = this.openingHours.size();
        if (toCompareHours.size() != size) {
            return false;
        }

        for (; i < size; ++i) {
            String to = this.openingHours.get(i).getTo();
            String from = this.openingHours.get(i).getFrom();
            String otherTo = toCompareHours.get(i).getTo();
            String otherFrom = toCompareHours.get(i).getFrom();
            // Periods with a missing bound are not compared
            if (otherTo != null && otherFrom != null && to != null && from != null) {
                if (!to.contentEquals(otherTo) || !from.contentEquals(otherFrom)) {
                    return false;
                }
            }
        }

        return true;
    }
}
