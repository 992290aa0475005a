/*
 * Shows the bookable classes for the current search as a list grouped under day headers. A filter
 * panel edits the search, and a star saves the search as a favourite. The search itself lives in
 * the SearchManager singleton: onCreate sets it from the ARG_EXISTING_SEARCH argument or resets
 * it, the filter rows change it, and closing the panel by Home or a background tap restores it.
 * Loading is chained: onViewCreated asks the bookings view model for bookings, every successful
 * bookings result starts a classes load, and every classes result is merged with the latest
 * bookings into rows. Booking, cancelling and pull-to-refresh all end in a forced bookings reload,
 * which runs the chain again, while a local list of saved searches drives the star icon through
 * invalidateOptionsMenu.
 */
package dk.brarono.dorviren.availablebookings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.dorviren.firebase.AnalyticsScreen;

import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.data.remote.resource.ResourceStatus;
import dk.dorviren.entities.ActivityClass;
import dk.dorviren.entities.Booking;
import dk.dorviren.entities.Center;
import dk.dorviren.entities.Color;
import dk.dorviren.entities.Search;
import dk.dorviren.entities.SearchManager;
import dk.dorviren.entities.config.Configuration;
import dk.dorviren.entities.config.Feature;
import dk.dorviren.entities.config.SearchParameters;
import dk.dorviren.entities.config.TimeStamp;
import dk.dorviren.misc.constants.AvailabilityStatus;
import dk.dorviren.misc.constants.SearchItemType;
import dk.brarono.dorviren.ViewIds;
import dk.brarono.dorviren.activities.ActivityClassDetailsActivity;
import dk.brarono.dorviren.activities.SearchItemSelectorActivity;
import dk.brarono.dorviren.base.BaseFragment;
import dk.brarono.dorviren.booking.slot.ActivityBooking;
import dk.brarono.dorviren.booking.slot.DateSlot;
import dk.brarono.dorviren.ui.SearchParameterBinder;
import dk.brarono.dorviren.utils.ToastUtils;
import dk.brarono.dorviren.views.SearchOverviewViewNew;
import dk.brarono.dorviren.views.SearchResultViewNew;

import app.centers.viewmodel.BookingViewModel;
import shared.app.presentation.viewmodel.ClassesViewModel;
import app.centers.viewmodel.FavouritesViewModel;
import app.ids.decoration.CenterItemDecoration;
import app.session.CalendarUtils;
import app.session.ColorUtils;
import app.session.DialogHelper;
import app.session.FormatUtils;
import app.session.MessageHelper;
import app.session.PreferenceHelper;
import app.session.ResourcesKt;
import app.session.StringExtensionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import splitties.init.AppCtxKt;

/**
 * Registers itself as the adapter's listener, so row taps and the book and cancel actions come
 * back to this fragment.
 */
public final class AvailableBookingsFragment extends BaseFragment implements ActivityClassAdapter.ActivityClassListener {
    /**
     * Holds the newInstance factory, which puts the back-arrow flag and the starting search into
     * the arguments.
     */
    public static final Companion Companion;
    /**
     * Created once in setupRecyclerView and kept when the view is recreated; it stays null until
     * the first view exists, so every caller checks it.
     */
    private ActivityClassAdapter adapter;
    /**
     * The three view models are created lazily in the hosting activity's store, so they outlive
     * this fragment's view and keep their results across view recreation.
     */
    private final Lazy classesViewModel$delegate;
    private final Lazy bookingsViewModel$delegate;
    private final AnalyticsScreen screenId;
    /**
     * Reassigned each time the options menu is built.
     */
    private MenuItem favoriteItem;
    private final Lazy favoritesViewModel$delegate;
    /**
     * Toolbar title, read once from the BOOKING feature configuration on first use; it may be
     * null.
     */
    private final Lazy featureName$delegate;
    /**
     * Whether the filter panel is open. It picks the filter icon, shows or hides the star, and
     * decides what Home and Back do. The field outlives the view, so onViewCreated reapplies it.
     */
    private boolean filterVisible;
    /**
     * The search passed in ARG_EXISTING_SEARCH, or null; it is read lazily from the arguments.
     */
    private final Lazy existingSearch$delegate;
    /**
     * Local mirror of the saved searches. isFavorite matches it against the current search by
     * equals, and the remove request takes its entries.
     */
    private final List<Search> favoriteSearches;
    /**
     * Stays true until an empty classes result has opened the filter panel. A non-empty first
     * result leaves it true, so a later empty result still opens the panel.
     */
    private boolean firstLoad;
    /**
     * Maps view ids to views for findViewCached. It is created on first lookup and cleared when
     * the view is destroyed.
     */
    private HashMap viewCache;
    /**
     * Handed to the rate-app dialog, which uses it to open the app's store page.
     */
    private Function0<Unit> playStoreOpener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the layout that was just destroyed, so they must not be
        // returned to the next layout.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        final HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Finds a view once and keeps it. Before the view exists it returns null without caching
     * anything. An id that is missing from the layout is stored as null, and since a null entry
     * counts as a miss, it is looked up again on the next call.
     */
    public View findViewCached(final int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            final View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Opens or closes the filter panel. The navigation button and the options menu are then
     * refreshed, because their icons and the star depend on filterVisible.
     */
    private final void setFilterVisible(final boolean b) {
        this.filterVisible = b;
        ((SearchResultViewNew) findViewCached(ViewIds.viewFilter)).showFilter(this.filterVisible);
        final SearchResultViewNew searchResultViewNew = (SearchResultViewNew) findViewCached(ViewIds.viewFilter);
        Intrinsics.checkNotNullExpressionValue(searchResultViewNew, "viewFilter");
        int visibility;
        if (this.filterVisible) {
            visibility = View.VISIBLE;
        } else {
            // GONE, so the list underneath takes its place.
            visibility = View.GONE;
        }
        searchResultViewNew.setVisibility(visibility);
        this.updateBackArrow();
        // Rebuilds the menu, so the filter icon switches between filter and checkmark and the star
        // appears or disappears.
        this.requireActivity().invalidateOptionsMenu();
    }

    /**
     * Fills the instructor summary row. With no instructor chosen it shows the row title in a
     * faded hint colour; otherwise it joins the names in the full content colour. Every lookup is
     * null-checked, so nothing happens while the panel has no such row.
     */
    private final void updateInstructorText() {
        final SearchResultViewNew filterView = (SearchResultViewNew) this.findViewCached(ViewIds.viewFilter);
        if (filterView != null) {
            final SearchOverviewViewNew searchOverview = (SearchOverviewViewNew) filterView.findViewById(ViewIds.searchOverview);
            if (searchOverview != null) {
                final TextView instructorText = (TextView) searchOverview.findViewById(ViewIds.instructorText);
                if (instructorText != null) {
                    final int colorOf = ((Number) ResourcesKt.colors(this).get(com.dorviren.genericapp.R.color.content_color)).intValue();
                    // Hint colour is the content colour with alpha 0.4f applied, the same fading
                    // used by updateFilterSummaries.
                    final int hintColor = ColorUtils.withAlpha(colorOf, 0.4f);
                    if (this.getCurrentSearch().getInstructors().isEmpty()) {
                        instructorText.setText((CharSequence) ResourcesKt.strings(this).get(com.dorviren.genericapp.R.string.viewTitle_booking_searchItem_instructor));
                        instructorText.setTextColor(hintColor);
                    } else {
                        // Names come from SimplePersonNameFormatter. A limit of -1 means no
                        // truncation, so the "..." marker never appears: two instructors give "A,
                        // B".
                        instructorText.setText(CollectionsKt.joinToString(this.getCurrentSearch().getInstructors(), ", ", "", "", -1, "...", SimplePersonNameFormatter.INSTANCE));
                        instructorText.setTextColor(colorOf);
                    }
                }
            }
        }
    }

    /**
     * Reuses an adapter from an earlier view, so its list survives view recreation, and attaches
     * it to the new RecyclerView. StickyLayoutManager is given the adapter as well as the context.
     */
    private final void setupRecyclerView() {
        if (this.adapter == null) {
            final Context requireContext = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            this.adapter = new ActivityClassAdapter(requireContext, this);
        }
        final RecyclerView recyclerView = (RecyclerView) this.findViewCached(ViewIds.classesRecyclerView);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new StickyLayoutManager(this.requireContext(), this.adapter));
        // A fresh divider decoration is added on every call. This is called only from
        // onViewCreated, with a new RecyclerView each time, so decorations do not pile up.
        recyclerView.addItemDecoration(new CenterItemDecoration(ContextCompat.getDrawable(this.requireContext(), com.dorviren.genericapp.R.drawable.item_divider)));
    }

    /**
     * Wires the filter panel. A background tap throws the edits away, and the button applies them
     * and reloads. Each search parameter configured for the BOOKING feature is bound to a row that
     * opens its picker. The hide-full switch shows and writes the stored preference.
     */
    private final void setupFilterControls() {
        final SearchResultViewNew filterView = (SearchResultViewNew) this.findViewCached(ViewIds.viewFilter);
        if (filterView != null) {
            final FrameLayout frameLayout = (FrameLayout) filterView.findViewById(ViewIds.filterBackground);
            if (frameLayout != null) {
                frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(final View view) {
                        // Throws the edits away by going back to the argument's search, or to a
                        // reset search when there is none, then redraws the summaries from it.
                        restoreSearch();
                        updateFilterSummaries();
                        setFilterVisible(false);
                    }
                });
            }
        }
        ((FrameLayout) ((SearchResultViewNew) this.findViewCached(ViewIds.viewFilter)).findViewById(ViewIds.buttonLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                setFilterVisible(false);
                // Closes the panel and loads classes for the search as it was edited.
                reloadClasses();
            }
        });
        final PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
        Intrinsics.checkNotNullExpressionValue(preferenceHelper, "PreferenceHelper.getInstance()");
        final Configuration configuration = preferenceHelper.getConfiguration();
        // A missing configuration or BOOKING feature leaves this null, and then no parameter rows
        // are bound.
        Iterable<SearchParameters> searchParameters = null;
        Feature feature;
        if (configuration != null) {
            feature = configuration.getFeature(Feature.Type.BOOKING);
        } else {
            feature = null;
        }
        if (feature != null) {
            searchParameters = feature.getSearchParameters();
        }
        final SearchOverviewViewNew searchOverviewViewNew = (SearchOverviewViewNew) ((SearchResultViewNew) this.findViewCached(ViewIds.viewFilter)).findViewById(ViewIds.searchOverview);
        if (searchParameters != null) {
            final Iterator<SearchParameters> iterator = searchParameters.iterator();
            while (iterator.hasNext()) {
                // Every parameter is bound against the same shared current search, and its click
                // goes to openSearchParameter.
                SearchParameterBinder.instance.bindSearchParameter(this.getCurrentSearch(), iterator.next(), searchOverviewViewNew, new SearchParameterBinder.SearchParameterListener() {
                    @Override
                    public void onSearchParameterClicked(final SearchParameters searchParameter) {
                        Intrinsics.checkNotNullParameter(searchParameter, "searchParameter");
                        openSearchParameter(searchParameter);
                    }
                });
            }
        }
        Intrinsics.checkNotNullExpressionValue(searchOverviewViewNew, "searchOverview");
        final SwitchCompat switchCompat = (SwitchCompat) searchOverviewViewNew.findViewById(ViewIds.hideFullClassesSwitch);
        Intrinsics.checkNotNullExpressionValue(switchCompat, "searchOverview.hideFullClassesSwitch");
        final PreferenceHelper instance3 = PreferenceHelper.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance3, "PreferenceHelper.getInstance()");
        // The stored value is set before the listener is attached, so restoring it here does not
        // write it back.
        switchCompat.setChecked(instance3.isHideFullClasses());
        final SwitchCompat switchCompat2 = (SwitchCompat) searchOverviewViewNew.findViewById(ViewIds.hideFullClassesSwitch);
        if (switchCompat2 != null) {
            // Toggling only stores the preference. The list changes on the next buildDayItems,
            // which reads the switch state, not right away.
            switchCompat2.setOnCheckedChangeListener(PreferenceCheckedListener.INSTANCE);
        }
    }

    /**
     * True when the local list holds a search equal to the current one, so it depends on
     * Search.equals.
     */
    private final boolean isFavorite() {
        return this.favoriteSearches.contains(this.getCurrentSearch());
    }

    /**
     * Observes bookings and classes as one chain. A bookings success starts a classes load for the
     * current search, and classes results are drawn against the bookings already held. While
     * loading, the progress bar appears only when pull-to-refresh is not already showing its own
     * indicator.
     */
    private final void observeClassesAndBookings(final View view) {
        this.getBookingsViewModel().getBookings().observe(this.getViewLifecycleOwner(), new Observer<Resource<List<Booking>>>() {
            @Override
            public final void onChanged(final Resource<List<Booking>> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS: {
                        // Runs on every bookings success, including reloads after booking or
                        // cancelling, so rows are rebuilt against the new bookings.
                        getClassesViewModel().loadClasses(getCurrentSearch());
                        break;
                    }
                    case ERROR: {
                        final Context requireContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        MessageHelper.showError(requireContext, view, resource.getMessage());
                        final ProgressBar progressBar = (ProgressBar) findViewCached(ViewIds.progressBar);
                        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                    case LOADING: {
                        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewCached(ViewIds.refreshLayout);
                        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "refreshLayout");
                        // The swipe indicator already shows activity, so a second spinner is not
                        // added on top of it.
                        if (!swipeRefreshLayout.isRefreshing()) {
                            final ProgressBar progressBar = (ProgressBar) findViewCached(ViewIds.progressBar);
                            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        this.getClassesViewModel().getClassesResult().observe(this.getViewLifecycleOwner(), new Observer<Resource<List<ActivityClass>>>() {
            @Override
            public final void onChanged(final Resource<List<ActivityClass>> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS: {
                        if (firstLoad) {
                            final Collection collection = resource.getData();
                            // An empty first result opens the filter panel
                            if (collection == null || collection.isEmpty()) {
                                setFilterVisible(true);
                                firstLoad = false;
                            }
                        }
                        // Drawn even when the list is empty; showClasses then shows the empty text
                        // instead of the list.
                        showClasses(resource.getData());
                        break;
                    }
                    case ERROR: {
                        final Context requireContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        MessageHelper.showError(requireContext, view, resource.getMessage());
                        final ProgressBar progressBar = (ProgressBar) findViewCached(ViewIds.progressBar);
                        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                    case LOADING: {
                        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewCached(ViewIds.refreshLayout);
                        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "refreshLayout");
                        if (!swipeRefreshLayout.isRefreshing()) {
                            final ProgressBar progressBar = (ProgressBar) findViewCached(ViewIds.progressBar);
                            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        // Starts the chain. Classes are first requested only when this bookings load succeeds.
        this.getBookingsViewModel().loadBookings(false);
    }

    /**
     * Handles the book and cancel results from the classes view model. A success forces a bookings
     * reload, whose success reloads classes through the chain above. Errors show a message and
     * hide the progress bar.
     */
    private final void observeBookingActions(final View view) {
        this.getClassesViewModel().getBookingResult().observe(this.getViewLifecycleOwner(), new Observer<Resource<Booking>>() {
            @Override
            public final void onChanged(final Resource<Booking> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS: {
                        final Booking booking = resource.getData();
                        ActivityClass activityClass;
                        if (booking != null) {
                            activityClass = booking.getActivityClass();
                        } else {
                            activityClass = null;
                        }
                        final PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
                        Intrinsics.checkNotNullExpressionValue(preferenceHelper, "PreferenceHelper.getInstance()");
                        final boolean calendarSyncEnabled = preferenceHelper.isCalendarSyncEnabled();
                        // Looks for a calendar event for the booked class; a null booking passes a
                        // null class.
                        final long calendarEventId = CalendarUtils.findCalendarEventId(activityClass, requireContext());
                        // Offer adding the class to the calendar when it isn't there yet
                        if (calendarSyncEnabled && calendarEventId < 0L) {
                            // The rate-app prompt follows only once the calendar dialog is
                            // dismissed. With no opener set, the dialog gets a null listener.
                            DialogHelper.showAddToCalendarDialog(activityClass, requireContext(), new DialogInterface.OnDismissListener() {
                                @Override
                                public final void onDismiss(final DialogInterface dialogInterface) {
                                    final Context context = requireContext();
                                    final Function0<Unit> opener = playStoreOpener;
                                    DialogHelper.showRateAppDialog(context, (DialogHelper.RateAppListener) (opener != null ? new FunctionCallback(opener) : null), false);
                                }
                            });
                        }
                        // Forces a bookings reload, and that reload's success reloads classes, so
                        // the new booking shows up in its row.
                        getBookingsViewModel().reload(true);
                        break;
                    }
                    case ERROR: {
                        final Context requireContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        MessageHelper.showError(requireContext, view, resource.getMessage());
                        final ProgressBar progressBar = (ProgressBar) findViewCached(ViewIds.progressBar);
                        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                    // Unlike list loading, booking and cancelling show the progress bar even while
                    // a swipe refresh is running.
                    case LOADING: {
                        final ProgressBar progressBar = (ProgressBar) findViewCached(ViewIds.progressBar);
                        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        this.getClassesViewModel().getCancelResult().observe(this.getViewLifecycleOwner(), new Observer<Resource<Object>>() {
            @Override
            public final void onChanged(final Resource<Object> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS: {
                        // The cancelled booking drops out once bookings reload and classes are
                        // rebuilt from them.
                        getBookingsViewModel().reload(true);
                        break;
                    }
                    case ERROR: {
                        final Context requireContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        MessageHelper.showError(requireContext, view, resource.getMessage());
                        final ProgressBar progressBar = (ProgressBar) findViewCached(ViewIds.progressBar);
                        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                    case LOADING: {
                        final ProgressBar progressBar = (ProgressBar) findViewCached(ViewIds.progressBar);
                        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Keeps favourites in step with the favourites view model. Loading replaces the local list,
     * and add and remove results update it directly, show a toast and rebuild the menu so the star
     * follows.
     */
    private final void observeFavoriteActions(final View view) {
        this.getFavoritesViewModel().getFavoriteSearches().observe(this.getViewLifecycleOwner(), new Observer<Resource<List<Search>>>() {
            @Override
            public final void onChanged(final Resource<List<Search>> resource) {
                if (resource != null) {
                    final Collection data = resource.getData();
                    // Null or empty data leaves the list unchanged. Non-empty data replaces what
                    // is there, as it is delivered again each time the view is created.
                    if (data != null && !data.isEmpty()) {
                        final List<Search> searches = resource.getData();
                        Intrinsics.checkNotNull(searches);
                        favoriteSearches.clear();
                        favoriteSearches.addAll(searches);
                        // Rebuilds the menu so the star reflects the new list.
                        requireActivity().invalidateOptionsMenu();
                    }
                }
            }
        });
        this.getFavoritesViewModel().getAddResult().observe(this.getViewLifecycleOwner(), new Observer<Resource<Object>>() {
            @Override
            public final void onChanged(final Resource<Object> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS: {
                        // Flags the change on the activity-scoped view model, where other
                        // observers of the same model can see it.
                        getFavoritesViewModel().getFavoriteChanged().setValue(Boolean.TRUE);
                        // Adds the current search, which is the one toggleFavorite sent, then loads
                        // the saved searches again for its copy with the id the server gave it.
                        favoriteSearches.add(getCurrentSearch());
                        getFavoritesViewModel().loadFavorites(true);
                        // Fills the format's single placeholder with the localised word for a
                        // search.
                        final String result = String.format(ResourcesKt.strings(AvailableBookingsFragment.this).get(com.dorviren.genericapp.R.string.toast_add_favorite_format), Arrays.copyOf(new Object[] { ResourcesKt.strings(AvailableBookingsFragment.this).get(com.dorviren.genericapp.R.string.search) }, 1));
                        Intrinsics.checkNotNullExpressionValue(result, "java.lang.String.format(this, *args)");
                        final Context context = getContext();
                        // Falls back to the application context when the fragment is detached, so
                        // the toast can still be shown.
                        android.widget.Toast.makeText(context == null ? AppCtxKt.getAppCtx() : context, result, android.widget.Toast.LENGTH_SHORT).show();
                        requireActivity().invalidateOptionsMenu();
                        break;
                    }
                    case ERROR: {
                        final Context requireContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        MessageHelper.showError(requireContext, view, resource.getMessage());
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        this.getFavoritesViewModel().getRemoveResult().observe(this.getViewLifecycleOwner(), new Observer<Resource<Object>>() {
            @Override
            public final void onChanged(final Resource<Object> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS: {
                        getFavoritesViewModel().getFavoriteChanged().setValue(Boolean.TRUE);
                        // ArrayList.remove(Object) removes the first entry equal to the current
                        // search.
                        favoriteSearches.remove(getCurrentSearch());
                        final String result = String.format(ResourcesKt.strings(AvailableBookingsFragment.this).get(com.dorviren.genericapp.R.string.toast_remove_favorite_format), Arrays.copyOf(new Object[] { ResourcesKt.strings(AvailableBookingsFragment.this).get(com.dorviren.genericapp.R.string.search) }, 1));
                        Intrinsics.checkNotNullExpressionValue(result, "java.lang.String.format(this, *args)");
                        final Context context = getContext();
                        android.widget.Toast.makeText(context == null ? AppCtxKt.getAppCtx() : context, result, android.widget.Toast.LENGTH_SHORT).show();
                        requireActivity().invalidateOptionsMenu();
                        break;
                    }
                    case ERROR: {
                        final Context requireContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        MessageHelper.showError(requireContext, view, resource.getMessage());
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sends an add or a remove request, depending on isFavorite. The local list and the star
     * change only when the result arrives in observeFavoriteActions.
     */
    private final void toggleFavorite() {
        if (this.isFavorite()) {
            // The saved copy carries the id the server deletes it by
            this.getFavoritesViewModel().removeFavorite(this.favoriteSearches.get(this.favoriteSearches.indexOf(this.getCurrentSearch())));
        }
        else {
            this.getFavoritesViewModel().addFavorite(this.getCurrentSearch());
        }
    }

    /**
     * The filter menu item opens the panel and, while the panel is open, applies it. Closing here
     * reloads classes with the edited search, whereas Home and the background tap throw the edits
     * away.
     */
    private final void toggleFilterPanel() {
        if (this.filterVisible) {
            this.reloadClasses();
            this.setFilterVisible(false);
        }
        else {
            this.setFilterVisible(true);
        }
    }

    /**
     * Turns the parameter's type, upper-cased, into a SearchItemType. Instructor opens an in-app
     * fragment, and duration needs an activity chosen first. Every other case, including a null or
     * unknown type, opens the generic selector activity.
     */
    private final void openSearchParameter(final SearchParameters searchParameters) {
        final String type = searchParameters.getType();
        final SearchItemType fromString = SearchItemType.fromString((type != null) ? StringExtensionsKt.toUpperCaseLocale(type) : null);
        if (fromString != null) {
            switch (fromString) {
                case DURATION: {
                    final Collection activities = this.getCurrentSearch().getActivities();
                    // A duration can only be picked once an activity is chosen
                    if (activities == null || activities.isEmpty()) {
                        ToastUtils.showToast(this.requireContext(), "Select the Activity first");
                        return;
                    }
                    break;
                }
                case INSTRUCTOR_NAME:
                    this.showFragment(new SelectInstructorFragment());
                    return;
                default:
                    break;
            }
        }
        this.startActivity(SearchItemSelectorActivity.createIntent(this.requireContext(), searchParameters));
    }

    /**
     * Resets the shared search and marks it unchanged, then rebuilds the menu.
     */
    private final void resetSearch() {
        SearchManager.getInstance().resetSearch();
        this.getCurrentSearch().setHasChanged(false);
        this.requireActivity().invalidateOptionsMenu();
    }

    /**
     * Applies the argument's search when there is one and otherwise resets, the same choice
     * onCreate makes.
     */
    private final void restoreSearch() {
        if (this.getExistingSearch() != null) {
            final Search existingSearch = this.getExistingSearch();
            Intrinsics.checkNotNull(existingSearch);
            this.applySearch(existingSearch);
        }
        else {
            this.resetSearch();
        }
    }

    /**
     * Empties the list first, so rows from the old search are not shown while the new one loads.
     * Classes are then loaded directly, without a bookings reload, so the rows use the bookings
     * already held.
     */
    private final void reloadClasses() {
        this.requireActivity().invalidateOptionsMenu();
        final ActivityClassAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.submitList(new ArrayList<ActivityBooking>());
        }
        this.getClassesViewModel().loadClasses(this.getCurrentSearch());
    }

    /**
     * Shows the back arrow only when ARG_SHOW_BACK_ARROW is present and true; otherwise it shows
     * the drawer button. With no arguments at all, neither is called.
     */
    private final void updateBackArrow() {
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            if (arguments.containsKey("ARG_SHOW_BACK_ARROW")) {
                if (arguments.getBoolean("ARG_SHOW_BACK_ARROW")) {
                    this.showBackArrow();
                }
                else {
                    this.showDrawerButton();
                }
            }
            else {
                this.showDrawerButton();
            }
        }
    }

    /**
     * Writes each filter row's summary from the current search. Centres, activities and colours
     * become names joined with ", " with no limit; days and time go through FormatUtils;
     * instructors go through updateInstructorText. An empty choice shows the row's title in the
     * faded hint colour instead. Each TextView may be absent, so every write is null-checked.
     */
    private final void updateFilterSummaries() {
        final int contentColor = ContextCompat.getColor(this.requireContext(), com.dorviren.genericapp.R.color.content_color);
        final int hintColor = ColorUtils.withAlpha(contentColor, 0.4f);

        final List<Center> centers = this.getCurrentSearch().getCenters();
        final SearchResultViewNew centerFilter = (SearchResultViewNew) this.findViewCached(ViewIds.viewFilter);
        Intrinsics.checkNotNullExpressionValue(centerFilter, "viewFilter");
        final SearchOverviewViewNew centerOverview = (SearchOverviewViewNew) centerFilter.findViewById(ViewIds.searchOverview);
        // Declared early and assigned only when the time row's overview exists; it stays null
        // otherwise.
        TextView timeText = null;
        TextView centerText;
        if (centerOverview != null) {
            centerText = (TextView) centerOverview.findViewById(ViewIds.centerText);
        } else {
            centerText = null;
        }
        if (!centers.isEmpty()) {
            // collectionSizeOrDefault returns the list's own size here, so the name list is
            // allocated at exactly that size.
            final Collection<Object> centerNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(centers, 10));
            final Iterator<Center> iterator = centers.iterator();
            while (iterator.hasNext()) {
                centerNames.add(iterator.next().getName());
            }
            // With no limit given (-1), every name is kept: centres named A and B give "A, B".
            final String joined = CollectionsKt.joinToString(centerNames, ", ", "", "", -1, "...", null);
            if (centerText != null) {
                centerText.setText(joined);
            }
            if (centerText != null) {
                centerText.setTextColor(contentColor);
            }
        } else {
            if (centerText != null) {
                centerText.setText(getString(com.dorviren.genericapp.R.string.viewTitle_centerList));
            }
            if (centerText != null) {
                centerText.setTextColor(hintColor);
            }
        }

        final List<dk.dorviren.entities.Activity> activities = this.getCurrentSearch().getActivities();
        final SearchResultViewNew activityFilter = (SearchResultViewNew) this.findViewCached(ViewIds.viewFilter);
        Intrinsics.checkNotNullExpressionValue(activityFilter, "viewFilter");
        final SearchOverviewViewNew activityOverview = (SearchOverviewViewNew) activityFilter.findViewById(ViewIds.searchOverview);
        TextView activityText;
        if (activityOverview != null) {
            activityText = (TextView) activityOverview.findViewById(ViewIds.activityText);
        } else {
            activityText = null;
        }
        if (!activities.isEmpty()) {
            final Collection<Object> activityNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activities, 10));
            final Iterator<dk.dorviren.entities.Activity> iterator = activities.iterator();
            while (iterator.hasNext()) {
                activityNames.add(iterator.next().getName());
            }
            final String joined = CollectionsKt.joinToString(activityNames, ", ", "", "", -1, "...", null);
            if (activityText != null) {
                activityText.setText(joined);
            }
            if (activityText != null) {
                activityText.setTextColor(contentColor);
            }
        } else {
            if (activityText != null) {
                activityText.setText(getString(com.dorviren.genericapp.R.string.viewTitle_booking_searchItem_activities));
            }
            if (activityText != null) {
                activityText.setTextColor(hintColor);
            }
        }

        final List<Color> colors = this.getCurrentSearch().getColors();
        final SearchResultViewNew colorFilter = (SearchResultViewNew) this.findViewCached(ViewIds.viewFilter);
        Intrinsics.checkNotNullExpressionValue(colorFilter, "viewFilter");
        final SearchOverviewViewNew colorOverview = (SearchOverviewViewNew) colorFilter.findViewById(ViewIds.searchOverview);
        TextView colorText;
        if (colorOverview != null) {
            colorText = (TextView) colorOverview.findViewById(ViewIds.colorText);
        } else {
            colorText = null;
        }
        if (!colors.isEmpty()) {
            final Collection<Object> colorNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(colors, 10));
            final Iterator<Color> iterator = colors.iterator();
            while (iterator.hasNext()) {
                colorNames.add(iterator.next().getName());
            }
            final String joined = CollectionsKt.joinToString(colorNames, ", ", "", "", -1, "...", null);
            if (colorText != null) {
                colorText.setText(joined);
            }
            if (colorText != null) {
                colorText.setTextColor(contentColor);
            }
        } else {
            if (colorText != null) {
                colorText.setText(getString(com.dorviren.genericapp.R.string.viewTitle_booking_searchItem_colors));
            }
            if (colorText != null) {
                colorText.setTextColor(hintColor);
            }
        }

        final List<Integer> days = this.getCurrentSearch().getDays();
        final SearchResultViewNew daysFilter = (SearchResultViewNew) this.findViewCached(ViewIds.viewFilter);
        Intrinsics.checkNotNullExpressionValue(daysFilter, "viewFilter");
        final SearchOverviewViewNew daysOverview = (SearchOverviewViewNew) daysFilter.findViewById(ViewIds.searchOverview);
        TextView daysText;
        if (daysOverview != null) {
            daysText = (TextView) daysOverview.findViewById(ViewIds.daysText);
        } else {
            daysText = null;
        }
        if (!days.isEmpty()) {
            // FormatUtils turns the chosen day numbers into display text.
            final String formattedDays = FormatUtils.formatDays(this.requireContext(), days);
            if (daysText != null) {
                daysText.setText(formattedDays);
            }
            if (daysText != null) {
                daysText.setTextColor(contentColor);
            }
        } else {
            if (daysText != null) {
                daysText.setText(getString(com.dorviren.genericapp.R.string.viewTitle_booking_searchItem_weekdays));
            }
            if (daysText != null) {
                daysText.setTextColor(hintColor);
            }
        }

        // The instructor row has its own method because it reads SimplePerson values through a
        // formatter.
        this.updateInstructorText();

        final TimeStamp timeStamp = this.getCurrentSearch().getTimeStamp();
        final SearchResultViewNew timeFilter = (SearchResultViewNew) this.findViewCached(ViewIds.viewFilter);
        Intrinsics.checkNotNullExpressionValue(timeFilter, "viewFilter");
        final SearchOverviewViewNew timeOverview = (SearchOverviewViewNew) timeFilter.findViewById(ViewIds.searchOverview);
        if (timeOverview != null) {
            timeText = (TextView) timeOverview.findViewById(ViewIds.timeText);
        }
        // A null time stamp means no time filter, so the row shows its title as a hint.
        if (timeStamp != null) {
            final String formattedTime = FormatUtils.formatTimeStamp(this.requireContext(), timeStamp);
            if (timeText != null) {
                timeText.setText(formattedTime);
            }
            if (timeText != null) {
                timeText.setTextColor(contentColor);
            }
        } else {
            if (timeText != null) {
                timeText.setText(getString(com.dorviren.genericapp.R.string.viewTitle_booking_searchItem_time));
            }
            if (timeText != null) {
                timeText.setTextColor(hintColor);
            }
        }
    }

    /**
     * Makes the given search the shared current search in SearchManager, which every later
     * getCurrentSearch reads.
     */
    private final void applySearch(final Search currentSearch) {
        final SearchManager searchManager = SearchManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(searchManager, "SearchManager.getInstance()");
        searchManager.setCurrentSearch(currentSearch);
    }

    /**
     * Turns classes and bookings into adapter rows. Classes are sorted by start time, a DateSlot
     * header goes before the first class of each new day, and each kept class gets one
     * ActivityBooking. When the hide-full switch is on, fully booked classes are left out. The
     * header is added before that check, so a day whose classes are all hidden still has its
     * header. Example: Mon 10:00, Mon 18:00 and Tue 09:00 give Mon header, two rows, Tue header,
     * one row.
     */
    private final List<ActivityBooking> buildDayItems(final List<? extends ActivityClass> classes, final List<? extends Booking> bookings) {
        final List<ActivityBooking> items = new ArrayList<ActivityBooking>();
        final List sorted = CollectionsKt.sortedWith(classes, new ActivityClassStartComparator<ActivityClass>());
        Calendar earliestDate = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(earliestDate, "earliestDate");
        // Starting at the epoch means the first class's day is after it and so opens the first
        // header.
        earliestDate.setTimeInMillis(0L);
        for (final ActivityClass activityClass : (List<ActivityClass>) sorted) {
            final Calendar day = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(day, "day");
            day.setTimeInMillis(activityClass.getStartDate().getTime());
            // Truncates to local midnight so classes on the same day compare equal.
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            // A date header precedes the first class of each day
            if (day.after(earliestDate)) {
                items.add(new DateSlot(day));
                // Because the classes are sorted, a later class is either on this same day (equal,
                // no header) or on a later day (after, new header).
                earliestDate = day;
            }
            // The switch state is read again for each class, so it reflects the switch as it is
            // when the rows are built.
            final SearchResultViewNew searchResultViewNew = (SearchResultViewNew) this.findViewCached(ViewIds.viewFilter);
            Intrinsics.checkNotNullExpressionValue(searchResultViewNew, "viewFilter");
            final SearchOverviewViewNew searchOverviewViewNew = (SearchOverviewViewNew) searchResultViewNew.findViewById(ViewIds.searchOverview);
            SwitchCompat switchCompat;
            if (searchOverviewViewNew != null) {
                switchCompat = (SwitchCompat) searchOverviewViewNew.findViewById(ViewIds.hideFullClassesSwitch);
            }
            else {
                switchCompat = null;
            }
            if (switchCompat != null && switchCompat.isChecked() && activityClass.getAvailabilityStatus() == AvailabilityStatus.FULLY_BOOKED) {
                continue;
            }
            // The booking is attached only when exactly one booking matches the class
            boolean found = false;
            Booking booking = null;
            Booking candidate = null;
            final Iterator<? extends Booking> iterator = bookings.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    if (found) {
                        booking = candidate;
                    }
                    break;
                }
                final Booking listedBooking = iterator.next();
                final ActivityClass bookedClass = listedBooking.getActivityClass();
                // Matches by class id. A booking without a class compares null to the class id,
                // and a class with a null id also matches such a booking.
                if (!Intrinsics.areEqual(bookedClass != null ? bookedClass.getId() : null, activityClass.getId())) {
                    continue;
                }
                // A second match stops the loop before booking is set, so it stays null. For
                // example, two bookings for one class leave that row with no booking, while
                // exactly one is attached.
                if (found) {
                    break;
                }
                found = true;
                candidate = listedBooking;
            }
            items.add(new ActivityBooking(activityClass, booking));
        }
        return items;
    }

    /**
     * Reads the shared search on every call instead of caching it, so it follows applySearch and
     * resetSearch.
     */
    private final Search getCurrentSearch() {
        final SearchManager searchManager = SearchManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(searchManager, "SearchManager.getInstance()");
        final Search currentSearch = searchManager.getCurrentSearch();
        Intrinsics.checkNotNullExpressionValue(currentSearch, "SearchManager.getInstance().currentSearch");
        return currentSearch;
    }

    /**
     * Always stops both progress indicators. Rows are drawn only when both the classes and the
     * latest bookings data are non-null. An empty class list shows the empty text and hides the
     * list, but an empty list of rows is still submitted.
     */
    private final void showClasses(final List<? extends ActivityClass> list) {
        // Takes the current value of the bookings LiveData whatever its status; null data skips
        // the drawing below.
        final Resource<List<Booking>> resource = this.getBookingsViewModel().getBookings().getValue();
        List<Booking> bookings = null;
        if (resource != null) {
            bookings = resource.getData();
        }
        final ProgressBar progressBar = (ProgressBar) this.findViewCached(ViewIds.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        progressBar.setVisibility(View.GONE);
        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.findViewCached(ViewIds.refreshLayout);
        Intrinsics.checkNotNullExpressionValue(refreshLayout, "refreshLayout");
        int listVisibility = View.VISIBLE;
        refreshLayout.setRefreshing(false);
        if (bookings != null && list != null) {
            final TextView emptyTextView = (TextView) this.findViewCached(ViewIds.emptyTextView);
            Intrinsics.checkNotNullExpressionValue(emptyTextView, "emptyTextView");
            int emptyTextVisibility;
            if (list.isEmpty()) {
                emptyTextVisibility = View.VISIBLE;
            }
            else {
                emptyTextVisibility = View.GONE;
            }
            emptyTextView.setVisibility(emptyTextVisibility);
            final RecyclerView recyclerView = (RecyclerView) this.findViewCached(ViewIds.classesRecyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "classesRecyclerView");
            if (list.isEmpty()) {
                listVisibility = View.GONE;
            }
            recyclerView.setVisibility(listVisibility);
            final List<ActivityBooking> buildDayItems = this.buildDayItems(list, bookings);
            final ActivityClassAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.submitList(buildDayItems);
            }
        }
    }

    /**
     * Home while the panel is open throws the edits away and closes it, consuming the event.
     * Otherwise Home, the star and the filter item all fall through to the base class after their
     * own handling.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        switch (menuItem.getItemId()) {
            case android.R.id.home: {
                if (this.filterVisible) {
                    this.restoreSearch();
                    this.updateFilterSummaries();
                    this.setFilterVisible(false);
                    return true;
                }
                break;
            }
            case com.dorviren.genericapp.R.id.action_favorite: {
                this.toggleFavorite();
                break;
            }
            case com.dorviren.genericapp.R.id.action_filter: {
                this.toggleFilterPanel();
                break;
            }
            default:
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Rebuilds the menu and summaries, so they follow any change made to the shared search while
     * this screen was not in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.requireActivity().invalidateOptionsMenu();
        this.updateFilterSummaries();
    }

    @Override
    public AnalyticsScreen getAnalyticsTracker() {
        return this.screenId;
    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) this.findViewCached(ViewIds.toolbar);
    }

    /**
     * Restores the navigation button, title and panel state, then wires refresh, the list, the
     * observers and the filter rows. The adapter is set up before the observers, so early results
     * have a list to go into. observeClassesAndBookings starts the bookings load itself, and
     * favourites are requested last.
     */
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        this.updateBackArrow();
        this.setToolbarTitle(this.getFeatureName());
        // filterVisible outlives the view, so a recreated view reopens the panel.
        if (this.filterVisible) {
            this.setFilterVisible(true);
        }
        ((SwipeRefreshLayout) this.findViewCached(ViewIds.refreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Pull-to-refresh reloads bookings only; classes follow through the chain, and
                // showClasses clears the refresh indicator.
                getBookingsViewModel().reload(true);
            }
        });
        this.setupRecyclerView();
        this.observeBookingActions(view);
        this.observeClassesAndBookings(view);
        this.observeFavoriteActions(view);
        this.setupFilterControls();
        this.getFavoritesViewModel().loadFavorites(true);
    }

    /**
     * When the panel is open, Back closes it and keeps the edits in the shared search. Otherwise
     * it resets the shared search before leaving.
     */
    @Override
    public boolean onBackPressed() {
        if (this.filterVisible) {
            this.setFilterVisible(false);
            return true;
        }
        this.resetSearch();
        return super.onBackPressed();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 7913 is the request code of both detail launches below.
        // Any other result triggers no reload.
        if (requestCode == 7913 && resultCode == Activity.RESULT_OK) {
            this.getBookingsViewModel().reload(true);
        }
    }

    /**
     * Opens the details of a class that has no booking attached; its result comes back in
     * onActivityResult.
     */
    @Override
    public void onActivityClassClicked(final ActivityClass activityClass) {
        Intrinsics.checkNotNullParameter(activityClass, "activityClass");
        this.startActivityForResult(ActivityClassDetailsActivity.createActivityClassIntent(this.requireActivity(), activityClass), 7913);
    }

    /**
     * Opens the details of a booked class by its booking, with the same request code.
     */
    @Override
    public void onActivityClassWithBookingClicked(final Booking booking) {
        Intrinsics.checkNotNullParameter(booking, "booking");
        this.startActivityForResult(ActivityClassDetailsActivity.createBookingIntent(this.requireActivity(), booking), 7913);
    }

    /**
     * Sends the booking request; the result arrives in the getBookingResult observer.
     */
    @Override
    public void onBookClicked(final ActivityClass activityClass) {
        Intrinsics.checkNotNullParameter(activityClass, "activityClass");
        this.getClassesViewModel().bookClass(activityClass);
    }

    /**
     * First offers to remove the class's calendar event, then sends the cancel request. The
     * calendar check also runs when booking is null, in which case only a message is shown and
     * nothing is cancelled.
     */
    @Override
    public void onBookingCancelled(final Booking booking) {
        // The listener object only wraps the calendar check; it runs at once through the onDone
        // call below.
        new CalendarUtils.OnDoneListener() {
            @Override
            public final void onDone() {
                final Booking cancelledBooking = booking;
                final long calendarEventId = CalendarUtils.findCalendarEventId(cancelledBooking != null ? cancelledBooking.getActivityClass() : null, requireContext());
                // Offer removing the class from the calendar when it was added there
                if (calendarEventId > 0L) {
                    DialogHelper.showRemoveFromCalendarDialog(requireContext(), new DialogHelper.RemoveFromCalendarListener() {
                        @Override
                        public final void onConfirm() {
                            CalendarUtils.deleteCalendarEvent(requireContext(), calendarEventId);
                        }
                    });
                }
            }
        }.onDone();
        if (booking != null) {
            this.getClassesViewModel().cancelBooking(booking);
        }
        else {
            final Context requireContext = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            final RecyclerView recyclerView = (RecyclerView) this.findViewCached(ViewIds.classesRecyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "classesRecyclerView");
            MessageHelper.showMessage(requireContext, recyclerView);
        }
    }

    /**
     * Sets the shared search before any view exists, so the first load uses the argument's search
     * or a reset one.
     */
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (this.getExistingSearch() != null) {
            final Search existingSearch = this.getExistingSearch();
            Intrinsics.checkNotNull(existingSearch);
            this.applySearch(existingSearch);
        }
        else {
            this.resetSearch();
        }
    }

    /**
     * The star is visible only while the panel is open and is filled when the current search is
     * saved. The filter icon becomes a checkmark while the panel is open.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(com.dorviren.genericapp.R.menu.menu_filter, menu);
        final MenuItem favoriteItem = menu.findItem(com.dorviren.genericapp.R.id.action_favorite);
        this.favoriteItem = favoriteItem;
        if (favoriteItem != null) {
            favoriteItem.setVisible(this.filterVisible);
        }
        // Runs even when the star item is missing, passing a null item.
        this.setMenuIcon(this.favoriteItem, this.isFavorite() ? com.dorviren.genericapp.R.drawable.favorit_star_icon : com.dorviren.genericapp.R.drawable.favorit_star_icon_unselected);
        this.setMenuIcon(menu.findItem(com.dorviren.genericapp.R.id.action_filter), this.filterVisible ? com.dorviren.genericapp.R.drawable.activity_checkmark : com.dorviren.genericapp.R.drawable.navbar_filter_icon);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching, as the fragment manager adds the view to its container
        // itself.
        return layoutInflater.inflate(com.dorviren.genericapp.R.layout.fragment_member_available_bookings_list_fragment, viewGroup, false);
    }

    /**
     * The first call creates or fetches the view model from the activity's store; later calls
     * return that same instance.
     */
    private final BookingViewModel getBookingsViewModel() {
        return (BookingViewModel) this.bookingsViewModel$delegate.getValue();
    }

    private final ClassesViewModel getClassesViewModel() {
        return (ClassesViewModel) this.classesViewModel$delegate.getValue();
    }

    private final String getFeatureName() {
        return (String) this.featureName$delegate.getValue();
    }

    private final Search getExistingSearch() {
        return (Search) this.existingSearch$delegate.getValue();
    }

    private final FavouritesViewModel getFavoritesViewModel() {
        return (FavouritesViewModel) this.favoritesViewModel$delegate.getValue();
    }

    static {
        Companion = new Companion(null);
    }
    
    /**
     * Only builds lazy holders: the view models, title and argument search are read on first use,
     * not here. firstLoad starts true and the favourites list starts empty.
     */
    public AvailableBookingsFragment() {
        this.screenId = AnalyticsScreen.AVAILABLE_BOOKINGS;
        this.classesViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ClassesViewModel.class), new ClassesStoreLookup(this), null);
        this.bookingsViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BookingViewModel.class), new BookingsStoreLookup(this), null);
        this.favoritesViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FavouritesViewModel.class), new FavoritesStoreLookup(this), null);
        this.featureName$delegate = LazyKt.lazy(FeatureNameProvider.INSTANCE);
        // Reading this before the arguments are set throws, because ExistingSearchArgument uses
        // requireArguments.
        this.existingSearch$delegate = LazyKt.lazy(new ExistingSearchArgument(this, "ARG_EXISTING_SEARCH"));
        this.favoriteSearches = new ArrayList<Search>();
        this.firstLoad = true;
        this.playStoreOpener = new PlayStoreOpener();
    }
    
    public static final class Companion
    {
        private Companion() {
        }

        /**
         * Bit 1 of mask swaps in false for the back-arrow flag, and bit 2 swaps in null for the
         * search. For example, mask 3 gives newInstance(false, null) and mask 2 keeps the flag.
         */
        public static AvailableBookingsFragment newInstance$default(final Companion companion, final boolean b, final Search search, final int mask, final Object marker) {
            return companion.newInstance((mask & 1) != 0 ? false : b, (mask & 2) != 0 ? null : search);
        }
        
        /**
         * Creates the fragment through reflection and stores the flag and search under the keys
         * that updateBackArrow and ExistingSearchArgument read. bundleOf accepts a null search; a
         * non-null one must be a type a Bundle can hold.
         */
        public final AvailableBookingsFragment newInstance(final boolean b, final Search search) {
            try {
                final Pair[] array = { TuplesKt.to("ARG_SHOW_BACK_ARROW", b), TuplesKt.to("ARG_EXISTING_SEARCH", search) };
                final Object instance = AvailableBookingsFragment.class.newInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "T::class.java.newInstance()");
                final Fragment fragment = (Fragment) instance;
                fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(array, 2)));
                return (AvailableBookingsFragment) fragment;
            } catch (Throwable thrown) {
                // Any failure, checked or not, reaches the caller unchanged.
                throw rethrow(thrown);
            }
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        // Rethrows checked exceptions from newInstance() without declaring them
        private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
    
    /**
     * Opens the app's store page for this package. It tries the market: scheme first and falls
     * back to a web address when no app handles that scheme.
     */
    private final class PlayStoreOpener extends Lambda<Unit> implements Function0<Unit>
    {
        PlayStoreOpener() {
            super(0);
        }
        
        public final void openStore() {
            final Activity requireActivity = AvailableBookingsFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            final String packageName = requireActivity.getPackageName();
            try {
                AvailableBookingsFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
            }
            catch (ActivityNotFoundException ex) {
                // Reached only when the first intent finds no handling activity; a failure here is
                // not caught.
                AvailableBookingsFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }

        /**
         * Lets the dialog call it as a plain Kotlin function.
         */
        @Override
        public Unit invoke() {
            openStore();
            return Unit.INSTANCE;
        }
    }
}
