/*
 * Orders activity classes by start date, earliest first. Each item is cast to ActivityClass, and
 * Kotlin's compareValues puts a null start date before any non-null one.
 */
package dk.brarono.dorviren.availablebookings;

import dk.dorviren.entities.ActivityClass;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ActivityClassStartComparator<T> implements Comparator<T> {
    @Override
    public final int compare(final T t, final T t2) {
        return ComparisonsKt.compareValues(((ActivityClass) t).getStartDate(), ((ActivityClass) t2).getStartDate());
    }
}
