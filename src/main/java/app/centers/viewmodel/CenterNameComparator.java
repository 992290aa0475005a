package app.centers.viewmodel;

import dk.dorviren.entities.Center;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator to sort centers by their name.
 */
public final class CenterNameComparator<T> implements Comparator<T> {
	@Override
	public final int compare(T first, T second) {
		// Both arguments must be Center. Names are compared ignoring case, including null.
		return ComparisonsKt.compareValues(lower(((Center) first).getName()), lower(((Center) second).getName()));
	}

	private static String lower(String name) {
		return name == null ? null : name.toLowerCase(Locale.ROOT);
	}
}
