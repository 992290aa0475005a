/*
 * Holds the list of available countries for observers and fills it by asking the repository to
 * post into the countries LiveData; loadCountriesDefault forces refresh to false when bit 0 of
 * mask is set, then delegates to loadCountries.
 */
package app.centers.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.entities.AvailableCountry;

import app.repository.CenterRepository;

import java.util.List;

public final class CountryListViewModel extends ViewModel {

	private final MutableLiveData<Resource<List<AvailableCountry>>> countries = new MutableLiveData<>();

	public final MutableLiveData<Resource<List<AvailableCountry>>> getCountries() {
		return countries;
	}

	public static void loadCountriesDefault(CountryListViewModel viewModel, boolean refresh, int mask, Object marker) {
		if ((mask & 1) != 0) {
			refresh = false;
		}

		viewModel.loadCountries(refresh);
	}

	public final void loadCountries(boolean refresh) {
		CenterRepository.Companion.getInstance().loadCountries(countries, refresh);
	}
}
