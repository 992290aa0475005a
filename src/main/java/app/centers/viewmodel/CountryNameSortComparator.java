/*
 * Orders CenterListItems by their AvailableCountry's name exactly as CountryNameComparator does,
 * nulls first and case-sensitive; groupByGroup sorts with it. An argument that is not a
 * CenterListItem makes the cast throw ClassCastException.
 */
package app.centers.viewmodel;

import dk.dorviren.entities.AvailableCountry;
import dk.dorviren.entities.CenterListItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator to sort center list items by their country name.
 */
public final class CountryNameSortComparator<T> implements Comparator<T> {
	@Override
	public final int compare(T first, T second) {
		AvailableCountry firstCountry = ((CenterListItem) first).getCountry();
		String countryNameA = firstCountry != null ? firstCountry.getName() : null;
		AvailableCountry secondCountry = ((CenterListItem) second).getCountry();
		return ComparisonsKt.compareValues(countryNameA, secondCountry != null ? secondCountry.getName() : null);
	}
}
