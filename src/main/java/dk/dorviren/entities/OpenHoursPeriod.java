/*
 * Mutable pair of a days string and a list of hour strings. The list is stored by reference, so
 * changes made through getHours or by the caller show up in this object.
 */
package dk.dorviren.entities;

import java.util.List;

public final class OpenHoursPeriod {
    private String days;
    private List<String> hours;

    public final String getDays() {
        return this.days;
    }

    public final void setDays$legacy_shared_release(String days) {
        this.days = days;
    }

    public final List<String> getHours() {
        return this.hours;
    }

    public final void setHours$legacy_shared_release(List<String> hours) {
        this.hours = hours;
    }

    public OpenHoursPeriod(String days, List<String> hours) {
        super();
        this.days = days;
        this.hours = hours;
    }
}
