package app.centers.viewmodel;

import dk.dorviren.entities.CenterListItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator to sort center list items by their distance, nearest first.
 */
public final class DistanceComparator<T> implements Comparator<T> {
	@Override
	public final int compare(T first, T second) {
		return ComparisonsKt.compareValues(((CenterListItem) first).getDistanceInMeters(), ((CenterListItem) second).getDistanceInMeters());
	}
}
