/*
 * Sorts training sessions newest first by comparing their dates with the arguments swapped.
 */
package dk.brarono.dorviren.h.h.d.sessions;

import dk.dorviren.entities.history.TrainingSession;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders training sessions by date, newest first.
 */
public final class TrainingSessionDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // compareValues ranks null below any date, so the swap puts undated sessions last.
        return ComparisonsKt.compareValues(((TrainingSession) second).getDate(), ((TrainingSession) first).getDate());
    }
}
