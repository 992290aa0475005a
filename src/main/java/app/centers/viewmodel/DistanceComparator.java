package app.centers.viewmodel;

import dk.dorviren.entities.CenterListItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator to sort center list items by their distance, farthest first.
 */
public final class DistanceComparator<T> implements Comparator<T> {
	@Override
	public final int compare(T first, T second) {
		// The operands are passed second first, and that reversal gives the farthest-first order.
		return ComparisonsKt.compareValues(((CenterListItem) second).getDistanceInMeters(), ((CenterListItem) first).getDistanceInMeters());
	}
}
