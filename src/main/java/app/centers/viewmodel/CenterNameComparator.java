package app.centers.viewmodel;

import dk.dorviren.entities.Center;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator to sort centers by their name.
 */
public final class CenterNameComparator<T> implements Comparator<T> {
	@Override
	public final int compare(T first, T second) {
		// Both arguments must be Center. Names are compared as they are, including null.
		return ComparisonsKt.compareValues(((Center) first).getName(), ((Center) second).getName());
	}
}
