/*
 * Shows the centers in one of three orders picked with a segmented button: by name, by distance
 * from the last known location, or grouped by area. Centers and countries come from two
 * activity-scoped view models whose LiveData the fragment observes. A successful centers load
 * updates visibility and calls applySorting, which either rebuilds the list directly or, for area
 * sorting, requests countries and lets the countries observer build the list. A search query from
 * the list view model filters a flat list of centers instead. Views are looked up through an id
 * cache that onDestroyView empties.
 */
package dk.brarono.dorviren.ui.centers.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.dorviren.firebase.AnalyticsScreen;
import com.dorviren.genericapp.R;

import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.entities.AvailableCountry;
import dk.dorviren.entities.Center;
import dk.dorviren.entities.CenterHeaderItem;
import dk.dorviren.entities.CenterListItem;
import dk.dorviren.entities.CenterSorting;
import dk.dorviren.entities.User;
import dk.brarono.dorviren.activities.CenterDetailsActivity;
import dk.brarono.dorviren.base.BaseFragment;
import dk.brarono.dorviren.ViewIds;

import app.centers.viewmodel.CenterListViewModel;
import app.centers.viewmodel.CountryListViewModel;
import app.ids.decoration.CenterItemDecoration;
import app.session.MessageHelper;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gets item clicks from CentersAdapter through OnCenterClickListener and opens the details screen
 * for the clicked center.
 */
public final class CentersListFragment extends BaseFragment implements CentersAdapter.OnCenterClickListener {
    /**
     * Screen value returned by getAnalyticsTracker.
     */
    private final AnalyticsScreen analyticsScreen = AnalyticsScreen.CENTERS;
    /**
     * Created on the first setupList call and kept for the fragment's lifetime, so a recreated
     * view attaches the same adapter again; every use is guarded by a null check.
     */
    private CentersAdapter adapter;
    /**
     * Last location emitted by the list view model; it stays null until the first emission and is
     * passed unchanged to sortByDistance.
     */
    private Location location;
    /**
     * Maps view ids to views found in the current fragment view; created lazily and emptied in
     * onDestroyView so views from a destroyed layout are not returned.
     */
    private HashMap _$_findViewCache;

    /**
     * A successful countries load builds the grouped list only while sorting is BY_AREA; in any
     * other mode the result only stops the refresh indicator. An error also stops it and shows the
     * message on the given view.
     */
    private final void observeCountries(final View view) {
        getFilterViewModel().getCountries().observe(getViewLifecycleOwner(), new Observer<Resource<List<AvailableCountry>>>() {
            @Override
            public final void onChanged(Resource<List<AvailableCountry>> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        CentersListFragment.this.hideRefresh();
                        if (CentersListFragment.this.sorting == CenterSorting.BY_AREA) {
                            CentersListFragment.this.buildListItems(CentersListFragment.this.getCenters(), resource.getData());
                            return;
                        }
                        return;
                    case ERROR:
                        CentersListFragment.this.hideRefresh();
                        Context context = CentersListFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        MessageHelper.showError(context, view, resource.getMessage());
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * Search works on a flat list: the loaded centers are grouped by letter, header rows are
     * dropped, and the rest is filtered by the query and submitted. With no adapter or no loaded
     * centers nothing is submitted, but the empty text is still hidden. applySorting then runs
     * with the query still set, so getCenters reads its centers from the adapter rather than from
     * the loaded data.
     */
    private final void searchCenters(String query) {
        TextView emptyTextView = (TextView) _$_findCachedViewById(ViewIds.emptyTextView);
        Intrinsics.checkNotNullExpressionValue(emptyTextView, "emptyTextView");
        emptyTextView.setVisibility(View.GONE);
        List<CenterListItem> centerList = null;
        Resource resource = (Resource) getListViewModel().getCenters().getValue();
        List<Center> loadedCenters = resource != null ? (List) resource.getData() : null;
        List<CenterListItem> list = this.adapter != null && loadedCenters != null ? getListViewModel().groupByLetter(requireContext(), loadedCenters) : null;
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (Object centerListItem : list) {
                Collection collection = arrayList;
                // Header rows are removed so the query is matched only against real center rows.
                if (!(((CenterListItem) centerListItem) instanceof CenterHeaderItem)) {
                    collection.add(centerListItem);
                }
            }
            centerList = CollectionsKt.toList(arrayList);
        }
        if (centerList != null) {
            List<CenterListItem> filteredItems = getListViewModel().filterCenterItems(query, centerList);
            if (this.adapter != null) {
                this.adapter.submitList(filteredItems);
            }
            applySorting();
        }
    }

    /**
     * Every sorted or grouped list ends up here. The empty text and the RecyclerView swap
     * visibility depending on whether the list is empty, and the same list is both submitted and
     * stored as the adapter's original items.
     */
    private final void showCenters(List<CenterListItem> list) {
        boolean isEmpty = false;
        TextView emptyTextView = (TextView) _$_findCachedViewById(ViewIds.emptyTextView);
        Intrinsics.checkNotNullExpressionValue(emptyTextView, "emptyTextView");
        if (list.isEmpty()) {
            isEmpty = true;
        }
        emptyTextView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        RecyclerView centersList = (RecyclerView) _$_findCachedViewById(ViewIds.centersList);
        Intrinsics.checkNotNullExpressionValue(centersList, "centersList");
        int visibility = View.VISIBLE;
        if (list.isEmpty()) {
            visibility = View.GONE;
        }
        centersList.setVisibility(visibility);
        if (this.adapter != null) {
            this.adapter.submitList(list);
        }
        if (this.adapter != null) {
            this.adapter.setOriginalItems(list);
        }
    }

    private final void sortByName(List<Center> list) {
        CenterListViewModel listViewModel = getListViewModel();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        showCenters(listViewModel.groupByLetter(requireContext, list));
    }

    /**
     * location can be null before any location has been emitted; it is handed to the view model as
     * is.
     */
    private final void sortByDistance(List<Center> list, Location location) {
        CenterListViewModel listViewModel = getListViewModel();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        showCenters(listViewModel.sortByDistance(requireContext, list, location));
    }

    /**
     * Signed-in users see centers grouped by their group, and the countries argument is not used;
     * without a user, centers are grouped by country using the given countries list.
     */
    private final void buildListItems(List<Center> centers, List<AvailableCountry> countries) {
        List centerHeaderItems;
        if (UserSession.hasUser()) {
            CenterListViewModel listViewModel = getListViewModel();
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            centerHeaderItems = listViewModel.groupByGroup(requireContext, centers);
        } else {
            CenterListViewModel listViewModel = getListViewModel();
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            centerHeaderItems = listViewModel.groupByCountry(requireContext, centers, countries);
        }
        showCenters(centerHeaderItems);
    }

    // Without a search query the loaded centers are used, otherwise the adapter's current centers.
    private final List<Center> getCenters() {
        boolean noQuery;
        String query = getListViewModel().getQuery().getValue();
        // An empty string counts the same as no query, so clearing the search falls back to the
        // full loaded list.
        if (query == null || query.length() == 0) {
            noQuery = true;
        } else {
            noQuery = false;
        }
        if (noQuery) {
            Resource resource = (Resource) getListViewModel().getCenters().getValue();
            return resource != null ? (List) resource.getData() : null;
        }
        if (this.adapter != null) {
            return this.adapter.getCenters();
        }
        return null;
    }

    /**
     * Runs for each successful centers load. A null or empty list shows the empty text and hides
     * the list without sorting. Otherwise the list is shown and applySorting rebuilds the items
     * from getCenters, not from the passed list.
     */
    private final void setCenters(List<Center> list) {
        hideRefresh();
        boolean isEmpty = true;
        if (list != null && !list.isEmpty()) {
            isEmpty = false;
        }
        if (isEmpty) {
            TextView emptyTextView = (TextView) _$_findCachedViewById(ViewIds.emptyTextView);
            Intrinsics.checkNotNullExpressionValue(emptyTextView, "emptyTextView");
            emptyTextView.setVisibility(View.VISIBLE);
            RecyclerView centersList = (RecyclerView) _$_findCachedViewById(ViewIds.centersList);
            Intrinsics.checkNotNullExpressionValue(centersList, "centersList");
            centersList.setVisibility(View.GONE);
            return;
        }
        RecyclerView centersList = (RecyclerView) _$_findCachedViewById(ViewIds.centersList);
        Intrinsics.checkNotNullExpressionValue(centersList, "centersList");
        centersList.setVisibility(View.VISIBLE);
        TextView emptyTextView = (TextView) _$_findCachedViewById(ViewIds.emptyTextView);
        Intrinsics.checkNotNullExpressionValue(emptyTextView, "emptyTextView");
        emptyTextView.setVisibility(View.GONE);
        applySorting();
    }

    /**
     * The indicator is stopped only if it is running, so callers can call this regardless of the
     * current state.
     */
    private final void hideRefresh() {
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipeRefresh);
        Intrinsics.checkNotNullExpressionValue(swipeRefresh, "swipeRefresh");
        if (swipeRefresh.isRefreshing()) {
            SwipeRefreshLayout swipeRefresh2 = (SwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipeRefresh);
            Intrinsics.checkNotNullExpressionValue(swipeRefresh2, "swipeRefresh");
            swipeRefresh2.setRefreshing(false);
        }
    }

    /**
     * Pull-to-refresh forces a reload with loadCenters(true); the result arrives through the
     * centers observer.
     */
    private final void setupList() {
        ((SwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipeRefresh)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                CentersListFragment.this.getListViewModel().loadCenters(true);
            }
        });
        if (this.adapter == null) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            this.adapter = new CentersAdapter(requireContext, this, this.sorting);
        }
        RecyclerView centersList = (RecyclerView) _$_findCachedViewById(ViewIds.centersList);
        centersList.setAdapter(this.adapter);
        // The adapter is passed to StickyLayoutManager as well as set as the RecyclerView adapter,
        // so the layout manager reads its header rows from the same item list.
        centersList.setLayoutManager(new StickyLayoutManager(requireContext(), this.adapter));
        RecyclerView centersList2 = (RecyclerView) _$_findCachedViewById(ViewIds.centersList);
        Drawable it = ContextCompat.getDrawable(requireContext(), R.drawable.item_divider);
        // setupList runs once per view creation from onViewCreated, so each new view gets one
        // divider decoration.
        centersList2.addItemDecoration(new CenterItemDecoration(it));
    }

    /**
     * All observers use the view lifecycle owner, so they stop when the view is destroyed and are
     * registered again for a new view.
     */
    private final void observeViewModels(final View view) {
        getListViewModel().getRefreshing().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean bool) {
                if (bool != null) {
                    Intrinsics.checkNotNullExpressionValue(bool, "it");
                    // Only a true refreshing flag triggers a forced reload; false and null do
                    // nothing.
                    if (bool.booleanValue()) {
                        CentersListFragment.this.getListViewModel().loadCenters(true);
                    }
                }
            }
        });
        getListViewModel().getLocation().observe(getViewLifecycleOwner(), new Observer<Location>() {
            @Override
            public final void onChanged(Location location) {
                CentersListFragment.this.location = location;
            }
        });
        getListViewModel().getCenters().observe(getViewLifecycleOwner(), new Observer<Resource<List<Center>>>() {
            @Override
            public final void onChanged(Resource<List<Center>> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        CentersListFragment.this.setCenters(resource.getData());
                        return;
                    // Like the countries error path, a centers error stops the refresh indicator.
                    case ERROR:
                        CentersListFragment.this.hideRefresh();
                        Context context = CentersListFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        MessageHelper.showError(context, view, resource.getMessage());
                        return;
                    default:
                        return;
                }
            }
        });
        getListViewModel().getQuery().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String query) {
                boolean refreshEnabled;
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) CentersListFragment.this._$_findCachedViewById(ViewIds.swipeRefresh);
                Intrinsics.checkNotNullExpressionValue(swipeRefresh, "swipeRefresh");
                // Example: the query "" enables pull-to-refresh and reapplies the current sorting
                // to all loaded centers; the query "ab" disables pull-to-refresh and calls
                // searchCenters("ab").
                if (query != null && query.length() == 0) {
                    refreshEnabled = true;
                } else {
                    refreshEnabled = false;
                }
                swipeRefresh.setEnabled(refreshEnabled);
                if (query != null && query.length() == 0) {
                    CentersListFragment.this.applySorting();
                    return;
                }
                Intrinsics.checkNotNullExpressionValue(query, "query");
                CentersListFragment.this.searchCenters(query);
            }
        });
    }

    /**
     * Name and distance sorting work right away on getCenters(). Area sorting only asks the filter
     * view model to load countries with false as the first argument. The list is built later in
     * the countries observer, once that load succeeds.
     */
    private final void applySorting() {
        switch (this.sorting) {
            case BY_NAME:
                sortByName(getCenters());
                return;
            case BY_DISTANCE:
                sortByDistance(getCenters(), this.location);
                return;
            case BY_AREA:
                CountryListViewModel.loadCountriesDefault(getFilterViewModel(), false, 1, null);
                return;
            default:
                return;
        }
    }

    /**
     * The initial selection is set without animation from the current sorting, and it uses the
     * same positions as the SortMode ordinals: 0 for name, 1 for distance, 2 for area.
     */
    private final void setupSortButtons(View view) {
        SegmentedButtonGroup segmentedButtonGroup = (SegmentedButtonGroup) view.findViewById(R.id.segmentedButtonGroup);
        switch (this.sorting) {
            case BY_NAME:
                segmentedButtonGroup.setPosition(0, false);
                break;
            case BY_DISTANCE:
                segmentedButtonGroup.setPosition(1, false);
                break;
            case BY_AREA:
                segmentedButtonGroup.setPosition(2, false);
                break;
        }
        segmentedButtonGroup.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public final void onClickedButton(int position) {
                // Example: tapping position 2 matches SortMode.Area, sets BY_AREA, passes it to
                // the adapter and calls applySorting, which starts the countries load. A position
                // that matches no SortMode leaves sorting unchanged, but the current sorting is
                // still applied again.
                if (position == SortMode.Alphabetically.ordinal()) {
                    CentersListFragment.this.sorting = CenterSorting.BY_NAME;
                } else if (position == SortMode.Area.ordinal()) {
                    CentersListFragment.this.sorting = CenterSorting.BY_AREA;
                } else if (position == SortMode.Distance.ordinal()) {
                    CentersListFragment.this.sorting = CenterSorting.BY_DISTANCE;
                }
                if (CentersListFragment.this.adapter != null) {
                    CentersListFragment.this.adapter.setSortingMode(CentersListFragment.this.sorting);
                }
                CentersListFragment.this.applySorting();
            }
        });
    }

    @Override
    public AnalyticsScreen getAnalyticsTracker() {
        return this.analyticsScreen;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupList();
        observeViewModels(view);
        observeCountries(view);
        setupSortButtons(view);
        CenterListViewModel.loadCentersDefault(getListViewModel(), false, 1, null);
    }

    @Override
    public void onCenterClick(CenterListItem centerListItem, boolean checkChange) {
        boolean showButton;
        Intrinsics.checkNotNullParameter(centerListItem, "selectedItem");
        if (UserSession.getUser() != null) {
            int id = centerListItem.getCenter().getId();
            User user = UserSession.getUser();
            if (user != null) {
                Center homecenter = user.getHomecenter();
                if (homecenter == null || id != homecenter.getId()) {
                    showButton = true;
                } else {
                    showButton = false;
                }
            } else {
                showButton = true;
            }
        } else {
            showButton = true;
        }
        startActivity(CenterDetailsActivity.createIntent(requireContext(), centerListItem.getCenter(), showButton));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_centers_list, viewGroup, false);
    }

    /**
     * Both view models come from the activity's ViewModelProvider on first use, so they are shared
     * with that activity and outlive this fragment's view.
     */
    private final CenterListViewModel getListViewModel() {
        return (CenterListViewModel) this.listViewModel$delegate.getValue();
    }

    private final Lazy listViewModel$delegate = LazyKt.lazy(() -> new ViewModelProvider(requireActivity()).get(CenterListViewModel.class));
    private final Lazy filterViewModel$delegate = LazyKt.lazy(() -> new ViewModelProvider(requireActivity()).get(CountryListViewModel.class));
    /**
     * Current sort mode, BY_NAME by default. A newly created adapter receives it in its
     * constructor, and later changes are pushed to the adapter with setSortingMode.
     */
    private CenterSorting sorting = CenterSorting.BY_NAME;

    private final CountryListViewModel getFilterViewModel() {
        return (CountryListViewModel) this.filterViewModel$delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed view, so the cache is emptied and the next lookup
        // searches the new view.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    /**
     * Looks in the cache first and otherwise in the current view, then caches the result. Before
     * the view exists or after it is gone, this returns null without caching anything. A null
     * result from findViewById is stored too, but since a null entry counts as missing, the view
     * is searched again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * The ordinals are compared with segmented button positions, so the order Alphabetically,
     * Distance, Area must match buttons 0, 1, 2.
     */
    public enum SortMode {
        Alphabetically,
        Distance,
        Area
    }
}
