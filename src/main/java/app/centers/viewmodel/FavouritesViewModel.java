package app.centers.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.entities.Search;
import dk.dorviren.entities.subscription.post.FavoriteSearch;

import app.repository.MemberRepository;

import java.util.List;

/**
 * The member's saved (favourite) searches: loading them, adding and deleting one, and a one-shot
 * flag that tells the dashboard to reload them.
 */
public final class FavouritesViewModel extends ViewModel {

	private final MutableLiveData<Resource<List<Search>>> favourites = new MutableLiveData<>();
	private final MutableLiveData<Resource<Object>> favouriteActions = new MutableLiveData<>();
	private final MutableLiveData<Resource<Object>> addResult = new MutableLiveData<>();
	private final MutableLiveData<Boolean> updated = new MutableLiveData<>(Boolean.FALSE);

	public MutableLiveData<Resource<List<Search>>> getFavourites() {
		return favourites;
	}

	public MutableLiveData<Resource<List<Search>>> getFavoriteSearches() {
		return favourites;
	}

	/**
	 * The result of the latest delete.
	 */
	public MutableLiveData<Resource<Object>> getFavouriteActions() {
		return favouriteActions;
	}

	public MutableLiveData<Resource<Object>> getRemoveResult() {
		return favouriteActions;
	}

	public MutableLiveData<Resource<Object>> getAddResult() {
		return addResult;
	}

	/**
	 * Set to true when a favourite was added or removed elsewhere; the observer resets it.
	 */
	public MutableLiveData<Boolean> getUpdated() {
		return updated;
	}

	public MutableLiveData<Boolean> getFavoriteChanged() {
		return updated;
	}

	/**
	 * GET my/favorite-searches. Without force, searches already loaded are kept.
	 */
	public void load(boolean force) {
		MemberRepository.Companion.getInstance().getSavedSearches(favourites, force);
	}

	// Bit 1 of mask: force defaults to false
	public static void load$default(FavouritesViewModel viewModel, boolean force, int mask, Object marker) {
		viewModel.load((mask & 1) != 0 ? false : force);
	}

	public void loadFavorites(boolean force) {
		load(force);
	}

	/**
	 * DELETE my/favorite-searches/{id}; the result arrives on getFavouriteActions().
	 */
	public void deleteFavourite(Search search) {
		MemberRepository.Companion.getInstance().removeFavorite(favouriteActions, search.getId());
	}

	public void removeFavorite(Search search) {
		deleteFavourite(search);
	}

	/**
	 * POST my/favorite-searches; the result arrives on getAddResult().
	 */
	public void addFavorite(Search search) {
		MemberRepository.Companion.getInstance().postFavoriteSearch(addResult, new FavoriteSearch(search));
	}
}
