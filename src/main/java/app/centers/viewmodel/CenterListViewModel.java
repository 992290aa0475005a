/*
 * Turns a list of centers into the sectioned rows that the center lists show, and loads centers
 * through the repository. Each of groupByCountry, groupByGroup, sortByDistance and groupByLetter
 * drops repeated center ids, keeping the first, orders what is left, inserts a CenterHeaderItem
 * whenever the section title changes and puts the favorites section from buildFavoritesSection at
 * the top. filterCenters and filterCenterItems narrow a list by a case-insensitive text query. The
 * LiveData fields hold state shared with observers, and loadCenters has the repository post its
 * results into centers.
 */
package app.centers.viewmodel;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.entities.AvailableCountry;
import dk.dorviren.entities.Center;
import dk.dorviren.entities.CenterHeaderItem;
import dk.dorviren.entities.CenterListItem;
import dk.dorviren.entities.Group;
import dk.dorviren.entities.User;

import app.ids.StringResources;
import app.repository.CenterRepository;
import app.session.PreferenceHelper;
import app.session.SingleLiveEvent;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CenterListViewModel extends ViewModel {

	/**
	 * Receives the repository's load results; loadCenters passes this same object on every call,
	 * so observers keep one subscription across reloads.
	 */
	private final MutableLiveData<Resource<List<Center>>> centers = new MutableLiveData<>();
	/**
	 * Created as a SingleLiveEvent; nothing in this class sets it, so its value comes from callers
	 * through getRefreshing.
	 */
	private final MutableLiveData<Boolean> refreshing = new SingleLiveEvent<>();
	/**
	 * location, query and centerList are likewise read and written only through their getters; no
	 * method in this class sets them.
	 */
	private final MutableLiveData<Location> location = new MutableLiveData<>();
	private final MutableLiveData<String> query = new MutableLiveData<>();
	private final MutableLiveData<List<Center>> centerList = new MutableLiveData<>();

	/**
	 * Builds the favorites section shown at the top of the center lists, when the user has
	 * preferred centers.
	 */
	private final List<CenterListItem> buildFavoritesSection(Context context, List<Center> centers) {
		// A null centers list gives an empty section.
		if (centers != null) {
			List<CenterListItem> result = new ArrayList<>();

			User user = UserSession.getUser();
			List<Integer> preferredIds = user != null ? user.getPreferredCenterIds() : null;
			// The favorites header is added whenever the user has a preferred-id list, even an
			// empty one, so a user with no home center and no ids gets a lone header.
			if (preferredIds != null) {
				String favoriteString = context.getString(StringResources.header_favorites);
				result.add(new CenterHeaderItem(favoriteString));
				User user1 = UserSession.getUser();
				Center homeCenter = user1 != null ? user1.getHomecenter() : null;
				if (homeCenter != null) {
					// the home center is only listed when it is among the given centers
					boolean homeCenterListed = false;
					for (Center center : centers) {
						if (center.getId() == homeCenter.getId()) {
							homeCenterListed = true;
							break;
						}
					}

					if (homeCenterListed) {
						// The item wraps the user's own home center object from the session, not
						// the matching element of centers.
						result.add(new CenterListItem(homeCenter, null, null, 6, null));
					}
				}

				// Each id is looked up on its own, so an id repeated in the list, or one equal to
				// the home center's id, adds that center again.
				for (Number preferredIdNumber : preferredIds) {
					int preferredId = preferredIdNumber.intValue();
					// a preferred center is only listed when exactly one center has its id
					Center preferredCenter = null;
					boolean found = false;
					for (Center center : centers) {
						if (center.getId() != preferredId) {
							continue;
						}
						// A second match clears the pick, so with ids [3] and centers 3, 3 nothing
						// is added; favorites see the raw list, not the deduplicated one.
						if (found) {
							preferredCenter = null;
							break;
						}
						found = true;
						preferredCenter = center;
					}

					if (preferredCenter != null) {
						result.add(new CenterListItem(preferredCenter, null, null, 6, null));
					}
				}
			}

			return result;
		} else {
			return new ArrayList<>();
		}
	}

	/**
	 * A null country list gives an empty result even when centers exist, and so do null or empty
	 * centers.
	 */
	public final List<CenterListItem> groupByCountry(Context context, List<Center> centers, List<AvailableCountry> availableCountries) {
		if (availableCountries != null) {
			if (centers == null || centers.isEmpty()) {
				return new ArrayList<>();
			}

			HashSet<Integer> seen = new HashSet<>();
			ArrayList<Center> items = new ArrayList<>();
			for (Center center : centers) {
				// HashSet.add returns false for an id already seen, so only the first center per
				// id is kept: ids 4, 7, 4 keep 4 and 7.
				if (seen.add(center.getId())) {
					items.add(center);
				}
			}

			Collection<CenterListItem> countryItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
			centerLoop:
			for (Center center : items) {
				for (AvailableCountry country : availableCountries) {
					// areEqual is null-safe, so a center with a null country code matches a
					// country whose code is also null.
					if (Intrinsics.areEqual(country.getCountryCode(), center.getCountryCode())) {
						countryItems.add(new CenterListItem(center, null, country, 2, null));
						// The labeled continue stops at the first country with a matching code, so
						// each center yields at most one item even if codes repeat.
						continue centerLoop;
					}
				}

				// A center without an available country with an equal country code is left out
				// of the list.
				continue;
			}

			// CountryNameComparator orders by country name case-sensitively, nulls first;
			// sortedWith is stable, so centers of one country keep their input order.
			Iterable<CenterListItem> sortedItems = CollectionsKt.sortedWith(countryItems, new CountryNameComparator<CenterListItem>());
			List<CenterListItem> result = new ArrayList<>();
			// Favorites come from the full centers argument, so they may include centers that were
			// dropped here for lacking a country.
			result.addAll(buildFavoritesSection(context, centers));
			String lastAppendedHeaderTitle = null;
			for (CenterListItem item : sortedItems) {
				AvailableCountry itemCountry = item.getCountry();
				String countryName = itemCountry != null ? itemCountry.getName() : null;
				// A header is added when none is open yet or the name differs ignoring case: names
				// Denmark, Denmark, Norway give headers Denmark and Norway. An item with a null
				// name adds no header and stays under the open one, if any.
				if (lastAppendedHeaderTitle == null
						|| countryName != null && !StringsKt.equals(lastAppendedHeaderTitle, countryName, true)) {
					lastAppendedHeaderTitle = countryName;
					if (lastAppendedHeaderTitle != null) {
						result.add(new CenterHeaderItem(lastAppendedHeaderTitle));
					}
				}

				result.add(item);
			}

			return result;
		} else {
			return new ArrayList<>();
		}
	}

	/**
	 * Unlike groupByCountry, no center is dropped for its country; each deduplicated center
	 * becomes one item, and headers follow the group name of each item's center.
	 */
	public final List<CenterListItem> groupByGroup(Context context, List<Center> centers) {
		if (centers == null || centers.isEmpty()) {
			return new ArrayList<>();
		}

		HashSet<Integer> seen = new HashSet<>();
		ArrayList<Center> items = new ArrayList<>();
		for (Center center : centers) {
			if (seen.add(center.getId())) {
				items.add(center);
			}
		}

		Collection<CenterListItem> groupItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
		for (Center center : items) {
			groupItems.add(new CenterListItem(center, null, null, 6, null));
		}

		Iterable<CenterListItem> sortedItems = CollectionsKt.sortedWith(groupItems, new CountryNameSortComparator<CenterListItem>());
		List<CenterListItem> result = new ArrayList<>();
		result.addAll(buildFavoritesSection(context, centers));
		String lastAppendedHeaderTitle = null;
		for (CenterListItem item : sortedItems) {
			Group itemGroup = item.getCenter().getGroup();
			String groupName = itemGroup != null ? itemGroup.getName() : null;
			// Same header rule as in groupByCountry, keyed on the group name; a center with no
			// group or a null group name adds no header.
			if (lastAppendedHeaderTitle == null
					|| groupName != null && !StringsKt.equals(lastAppendedHeaderTitle, groupName, true)) {
				lastAppendedHeaderTitle = groupName;
				if (lastAppendedHeaderTitle != null) {
					result.add(new CenterHeaderItem(lastAppendedHeaderTitle));
				}
			}

			result.add(item);
		}

		return result;
	}

	public final List<CenterListItem> sortByDistance(Context context, List<Center> centers, Location location) {
		if (centers == null || centers.isEmpty()) {
			return new ArrayList<>();
		}
		// A null location gives an empty list, as no distance can be measured.
		if (location != null) {
			List<CenterListItem> sorted = new ArrayList<>();
			HashSet<Integer> seen = new HashSet<>();
			ArrayList<Center> items = new ArrayList<>();
			for (Center center : centers) {
				if (seen.add(center.getId())) {
					items.add(center);
				}
			}

			for (Center center : items) {
				CenterListItem item = new CenterListItem(center, null, null, 6, null);
				// A center without a location keeps distance 0, which puts it first in the
				// nearest-first order.
				item.setDistanceInMeters(0.0F);
				Location centerLocation = center.getLocation();
				if (centerLocation != null) {
					// distanceTo gives the approximate distance in meters between the two
					// locations.
					item.setDistanceInMeters(location.distanceTo(centerLocation));
				}

				sorted.add(item);
			}

			// DistanceComparator orders ascending by distance.
			List<CenterListItem> sortedList = CollectionsKt.toMutableList(CollectionsKt.sortedWith(sorted, new DistanceComparator<CenterListItem>()));
			String distanceTitle = context.getString(StringResources.segmented_control_title_distance);
			// The header goes in at index 0 first and the favorites at index 0 after it, so the
			// result reads favorites, distance header, then items nearest first.
			sortedList.add(0, new CenterHeaderItem(distanceTitle));
			sortedList.addAll(0, buildFavoritesSection(context, centers));
			return sortedList;
		} else {
			return new ArrayList<>();
		}
	}

	public final List<CenterListItem> groupByLetter(Context context, List<Center> centers) {
		if (centers == null || centers.isEmpty()) {
			return new ArrayList<>();
		}

		List<CenterListItem> result = new ArrayList<>();
		HashSet<Integer> seen = new HashSet<>();
		ArrayList<Center> items = new ArrayList<>();
		for (Center center : centers) {
			if (seen.add(center.getId())) {
				items.add(center);
			}
		}

		// CenterNameComparator compares lowercased names with nulls first, so null-named centers
		// come right after the favorites, under no header.
		Iterable<Center> sortedCenters = CollectionsKt.sortedWith(items, new CenterNameComparator<Center>());
		result.addAll(buildFavoritesSection(context, centers));
		String lastCharacter = null;
		for (Center center : sortedCenters) {
			CenterListItem personalizedCenter = new CenterListItem(center, null, null, 6, null);
			String name = center.getName();
			// A header opens when the first character differs ignoring case: Aalborg, aarhus,
			// Bergen give headers A and B. first() throws NoSuchElementException on an empty name.
			if (lastCharacter == null || name != null && !StringsKt.equals(lastCharacter, String.valueOf(StringsKt.first(name)), true)) {
				lastCharacter = name != null ? String.valueOf(StringsKt.first(name)) : null;
				String headerName = center.getName();
				if (lastCharacter != null) {
					// The header text is the first character uppercased; headerName is the same
					// name as name, so it is not null once lastCharacter is set.
					result.add(new CenterHeaderItem(String.valueOf(headerName != null
							? Character.valueOf(Character.toUpperCase(StringsKt.first(headerName))) : null)));
				}
			}

			result.add(personalizedCenter);
		}

		return result;
	}

	/**
	 * A center matches when its name contains query ignoring case, or else when fullAddress does;
	 * an empty query matches every center. A new list is returned and originalList is left as it
	 * was.
	 */
	public final List<Center> filterCenters(final String query, List<Center> originalList) {
		Collection<Center> matches = new ArrayList<>();
		for (Center center : originalList) {
			String name = center.getName();
			boolean matchesQuery = true;
			if (name == null || !StringsKt.contains(name, query, true)) {
				matchesQuery = StringsKt.contains(center.fullAddress(), query, true);
			}

			if (matchesQuery) {
				matches.add(center);
			}
		}

		return CollectionsKt.toMutableList(matches);
	}

	public final List<CenterListItem> filterCenterItems(final String query, List<CenterListItem> originalList) {
		ArrayList<CenterListItem> matches = new ArrayList<>();
		for (CenterListItem item : originalList) {
			boolean matchesQuery = false;
			// Header rows never match, so the result holds only center items and no section
			// headers.
			if (!(item instanceof CenterHeaderItem)) {
				String name = item.getCenter().getName();
				matchesQuery = true;
				if (name == null || !StringsKt.contains(name, query, true)) {
					matchesQuery = StringsKt.contains(item.getCenter().fullAddress(), query, true);
				}
			}

			if (matchesQuery) {
				matches.add(item);
			}
		}

		return matches;
	}

	public final MutableLiveData<Resource<List<Center>>> getCenters() {
		return centers;
	}

	public final MutableLiveData<String> getQuery() {
		return query;
	}

	public final MutableLiveData<List<Center>> getCenterList() {
		return centerList;
	}

	public final MutableLiveData<Boolean> getRefreshing() {
		return refreshing;
	}

	public final MutableLiveData<Location> getLocation() {
		return location;
	}

	/**
	 * When bit 0 of mask is set, the passed refresh is replaced with false before loading.
	 */
	public static void loadCentersDefault(CenterListViewModel viewModel, boolean refresh, int mask, Object marker) {
		if ((mask & 1) != 0) {
			refresh = false;
		}

		viewModel.loadCenters(refresh);
	}

	public final void loadCenters(boolean refresh) {
		// With a session user, centers are loaded for the country code stored in preferences;
		// otherwise the repository's loadCenters is used. Either way results arrive in centers.
		if (UserSession.hasUser()) {
			CenterRepository repository = CenterRepository.Companion.getInstance();
			MutableLiveData<Resource<List<Center>>> liveData = centers;
			String countryCode = PreferenceHelper.getInstance().getUserCountryCodePref();
			repository.loadCentersForCountry(liveData, refresh, countryCode);
		} else {
			CenterRepository.Companion.getInstance().loadCenters(centers, refresh);
		}
	}
}
