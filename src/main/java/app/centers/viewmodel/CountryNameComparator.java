/*
 * Orders CenterListItems by the name of their AvailableCountry, case-sensitively, with a missing
 * country or name sorting before any name; groupByCountry sorts with it before adding headers. An
 * argument that is not a CenterListItem makes the cast throw ClassCastException.
 */
package app.centers.viewmodel;

import dk.dorviren.entities.AvailableCountry;
import dk.dorviren.entities.CenterListItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator to sort center list items by their country name.
 */
public final class CountryNameComparator<T> implements Comparator<T> {
	@Override
	public final int compare(T first, T second) {
		AvailableCountry firstCountry = ((CenterListItem) first).getCountry();
		String firstName = firstCountry != null ? firstCountry.getName() : null;
		AvailableCountry secondCountry = ((CenterListItem) second).getCountry();
		return ComparisonsKt.compareValues(firstName, secondCountry != null ? secondCountry.getName() : null);
	}
}
