/*
 * Shows a member dashboard with two sections: bookings and saved favourite searches. Each section
 * is rebuilt into its own FrameLayout container whenever its view model publishes data.
 * onViewCreated registers LiveData observers and then starts the first loads. Results come back
 * through onBookingsLoaded and onFavouritesLoaded, while action results and one-shot flags clear a
 * container and call load(true). Cancel and delete go through dialogs before they reach the view
 * models. Views are found through findViewByIdCached, whose cache belongs to the current view
 * hierarchy.
 */
package dk.brarono.dorviren.booking.dashboard;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorviren.firebase.AnalyticsScreen;
import com.dorviren.genericapp.R;

import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.data.remote.resource.ResourceStatus;
import dk.dorviren.entities.Booking;
import dk.dorviren.entities.Search;
import dk.dorviren.entities.config.Feature;
import dk.dorviren.misc.constants.DashboardItemStyle;
import dk.brarono.dorviren.ViewIds;
import dk.brarono.dorviren.activities.ActivityClassDetailsActivity;
import dk.brarono.dorviren.base.BaseFragment;
import dk.brarono.dorviren.availablebookings.AvailableBookingsFragment;
import dk.brarono.dorviren.views.FavoriteSearchItemView;

import app.shared.dialogs.BookingDialogHelper;
import app.shared.dialogs.DialogHelper;
import app.dashboard.booking.BookingItemBinder;
import app.dashboard.booking.BookingItemView;
import app.dashboard.booking.DashboardSectionView;
import app.centers.viewmodel.BookingViewModel;
import app.centers.viewmodel.FavouritesViewModel;
import app.session.ColorUtils;
import app.session.ConfigHelper;
import app.session.FormatUtils;
import app.session.MessageHelper;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MemberDashboardFragment extends BookingsFragmentBase {
    public static final Companion Companion = new Companion(null);
    private final AnalyticsScreen analyticsScreen = AnalyticsScreen.DASHBOARD;
    /**
     * Neither view model exists until its getter first runs, which happens in onViewCreated. The
     * favourites initializer, given true, takes its instance from the host activity's provider, so
     * it is shared with other fragments of that activity and outlives this fragment's view.
     */
    private final Lazy bookingViewModelLazy = LazyKt.lazy(new BookingViewModelInitializer(this, true));
    private final Lazy favouritesViewModelLazy = LazyKt.lazy(new FavouritesViewModelInitializer(this, true));
    /**
     * Map from id to view for findViewByIdCached. It is created on the first lookup, holds views
     * of one root view only, and is cleared in onDestroyView.
     */
    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the title under ARG_TITLE in the fragment arguments, which the framework keeps
         * across re-creation; onViewCreated reads it back to set the toolbar title.
         */
        public final MemberDashboardFragment newInstance(String title) {
            MemberDashboardFragment memberDashboardFragment = new MemberDashboardFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ARG_TITLE", title);
            memberDashboardFragment.setArguments(bundle);
            return memberDashboardFragment;
        }
    }

    private final void deleteFavourite(Search search) {
        getFavouritesViewModel().deleteFavourite(search);
    }

    private final BookingViewModel getBookingViewModel() {
        return (BookingViewModel) this.bookingViewModelLazy.getValue();
    }

    private final FavouritesViewModel getFavouritesViewModel() {
        return (FavouritesViewModel) this.favouritesViewModelLazy.getValue();
    }

    /**
     * Registers three observers on getViewLifecycleOwner, so they are removed when the view is
     * destroyed and registering again in the next onViewCreated does not stack them. The view
     * parameter only anchors error messages.
     */
    private final void observeBookings(View view) {
        getBookingViewModel().getBookings().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // The observer is raw, so this entry point casts the value and forwards it to the
                // typed overload below.
                onChanged((Resource) o);
            }

            public final void onChanged(Resource<List<Booking>> resource) {
                ResourceStatus status = resource.getStatus();
                // Any status other than SUCCESS or ERROR is ignored, which leaves the current
                // section on screen.
                switch (status) {
                    case SUCCESS:
                        {
                            onBookingsLoaded(resource);
                            break;
                        }
                    case ERROR:
                        {
                            // Stops the pull-to-refresh spinner so a failed load does not leave it
                            // turning, then shows the message over the dashboard view.
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewByIdCached(ViewIds.swipeRefresh);
                            if (swipeRefreshLayout.isRefreshing()) {
                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewByIdCached(ViewIds.swipeRefresh);
                                refreshLayout.setRefreshing(false);
                            }
                            Context context = requireContext();
                            MessageHelper.showError(context, view, resource.getMessage());
                            break;
                        }
                    default:
                        break;
                }
            }
        });
        // A successful booking action clears the bookings section and reloads it. An error only
        // shows a message and leaves the current list as it was.
        getBookingViewModel().getBookingActions().observe(getViewLifecycleOwner(), new Observer<Resource<Object>>() {
            @Override
            public final void onChanged(Resource<Object> resource) {
                ResourceStatus status = resource.getStatus();
                switch (status) {
                    case SUCCESS:
                        refreshBookings();
                        break;
                    case ERROR:
                        {
                            Context context = requireContext();
                            MessageHelper.showError(context, view, resource.getMessage());
                            break;
                        }
                    default:
                        break;
                }
            }
        });
        getBookingViewModel().getRefreshing().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean refresh) {
                if (refresh) {
                    // The flag is reset before refreshing so it works as a one-shot request. If it
                    // stayed true, LiveData would deliver it again to the observer registered
                    // after the next view re-creation and trigger a second reload.
                    getBookingViewModel().getRefreshing().setValue(Boolean.FALSE);
                    refreshBookings();
                }
            }
        });
    }

    /**
     * Mirrors observeBookings for favourites, with the same lifecycle owner, the same raw-observer
     * forwarding and the same error handling.
     */
    private final void observeFavourites(View view) {
        getFavouritesViewModel().getFavourites().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                onChanged((Resource) o);
            }

            public final void onChanged(Resource<List<Search>> resource) {
                ResourceStatus status = resource.getStatus();
                switch (status) {
                    case SUCCESS:
                        {
                            onFavouritesLoaded(resource);
                            break;
                        }
                    case ERROR:
                        {
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewByIdCached(ViewIds.swipeRefresh);
                            if (swipeRefreshLayout.isRefreshing()) {
                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewByIdCached(ViewIds.swipeRefresh);
                                refreshLayout.setRefreshing(false);
                            }
                            Context context = requireContext();
                            MessageHelper.showError(context, view, resource.getMessage());
                            break;
                        }
                    default:
                        break;
                }
            }
        });
        getFavouritesViewModel().getFavouriteActions().observe(getViewLifecycleOwner(), new Observer<Resource<Object>>() {
            @Override
            public final void onChanged(Resource<Object> resource) {
                ResourceStatus status = resource.getStatus();
                switch (status) {
                    // The old section is removed before the reload because onFavouritesLoaded adds
                    // nothing for an empty list. Without this, a search deleted as the last
                    // favourite would stay on screen.
                    case SUCCESS:
                        ((FrameLayout) findViewByIdCached(ViewIds.containerFavorites)).removeAllViews();
                        getFavouritesViewModel().load(true);
                        break;
                    case ERROR:
                        {
                            Context context = requireContext();
                            MessageHelper.showError(context, view, resource.getMessage());
                            break;
                        }
                    default:
                        break;
                }
            }
        });
        getFavouritesViewModel().getUpdated().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean isUpdated) {
                if (isUpdated) {
                    // Consumed like the refreshing flag, so a redelivered true does not reload
                    // again after the view is recreated.
                    getFavouritesViewModel().getUpdated().setValue(Boolean.FALSE);
                    ((FrameLayout) findViewByIdCached(ViewIds.containerFavorites)).removeAllViews();
                    getFavouritesViewModel().load(true);
                }
            }
        });
    }

    /**
     * Rebuilds the bookings section from scratch. Null data changes nothing; otherwise a new
     * DashboardSectionView is filled and swapped in. Example: two bookings give a visible content
     * area plus the create button, while an empty list gives only the header and the button.
     */
    private final void onBookingsLoaded(Resource<List<Booking>> resource) {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewByIdCached(ViewIds.swipeRefresh);
        if (swipeRefreshLayout.isRefreshing()) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewByIdCached(ViewIds.swipeRefresh);
            refreshLayout.setRefreshing(false);
        }
        List<Booking> list = resource.getData();
        if (list != null) {
            Context context = requireContext();
            DashboardSectionView dashboardSectionView = new DashboardSectionView(context);
            TextView headerText = dashboardSectionView.getHeaderText();
            Feature feature = ConfigHelper.INSTANCE.getFeature(Feature.Type.BOOKING);
            // The header shows the name of the configured BOOKING feature, or null text when the
            // config has no such feature.
            headerText.setText(feature != null ? feature.getName() : null);
            dashboardSectionView.hideLoader();
            // An empty list still shows the section, with its content hidden, so the create-booking
            // button stays reachable.
            if (list.isEmpty()) {
                dashboardSectionView.getContent().setVisibility(View.GONE);
            } else {
                dashboardSectionView.getContent().setVisibility(View.VISIBLE);
            }
            dashboardSectionView.getButtonBottom().setVisibility(View.VISIBLE);
            dashboardSectionView.getButtonBottomText().setText(getString(R.string.button_title_create_new_booking));
            // The button background is the secondary brand colour passed through
            // ColorUtils.withAlpha with 0.2f, and the label uses the matching brand text colour.
            dashboardSectionView.getButtonBottom().setBackgroundColor(ColorUtils.withAlpha(ContextCompat.getColor(requireContext(), R.color.brand_color_secondary), 0.2f));
            dashboardSectionView.getButtonBottomText().setTextColor(ContextCompat.getColor(requireContext(), R.color.brand_second_color_text));
            dashboardSectionView.getButtonBottom().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Opens the available-bookings screen without passing a search, unlike a
                    // favourite row, which passes its own Search.
                    showFragment(AvailableBookingsFragment.Companion.newInstance$default(AvailableBookingsFragment.Companion, true, null, 2, null));
                }
            });
            // The section is filled before it is attached. removeAllViews then drops the previous
            // section, so repeated loads replace it instead of stacking new ones below it.
            showBookingSections(dashboardSectionView, list);
            ((FrameLayout) findViewByIdCached(ViewIds.containerBookings)).removeAllViews();
            ((FrameLayout) findViewByIdCached(ViewIds.containerBookings)).addView(dashboardSectionView);
        }
    }

    /**
     * Unlike bookings, null or empty favourites add no section at all, and callers that reload
     * clear the container first, so the area ends up empty. Each Search becomes one row through
     * bindFavouriteSearch, in list order.
     */
    private final void onFavouritesLoaded(Resource<List<Search>> resource) {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewByIdCached(ViewIds.swipeRefresh);
        if (swipeRefreshLayout.isRefreshing()) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewByIdCached(ViewIds.swipeRefresh);
            refreshLayout.setRefreshing(false);
        }
        List<Search> list = resource.getData();
        if (!(list == null || list.isEmpty())) {
            Context context = requireContext();
            DashboardSectionView dashboardSectionView = new DashboardSectionView(context);
            dashboardSectionView.getHeaderText().setText(getString(R.string.header_favorites));
            dashboardSectionView.getHeaderText().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.brand_color_primary));
            dashboardSectionView.hideLoader();
            dashboardSectionView.getContent().setVisibility(View.VISIBLE);
            for (Search search : list) {
                bindFavouriteSearch(search, dashboardSectionView);
            }
            ((FrameLayout) findViewByIdCached(ViewIds.containerFavorites)).removeAllViews();
            ((FrameLayout) findViewByIdCached(ViewIds.containerFavorites)).addView(dashboardSectionView);
        }
    }

    /**
     * Clears the section before the forced load so the old list is gone while the load runs. The
     * new section is added only when onBookingsLoaded receives data.
     */
    private final void refreshBookings() {
        ((FrameLayout) findViewByIdCached(ViewIds.containerBookings)).removeAllViews();
        getBookingViewModel().load(true);
    }

    /**
     * Builds a yes/no alert whose listener deletes the given search through the favourites view
     * model and then dismisses the dialog. The favourite row's popup menu reaches this through
     * SearchMenuItemClickListener.
     */
    final void showDeleteFavouriteDialog(Search search) {
        String title = getString(R.string.alertTitle_dashboard_deleteFavourite);
        String message = getString(R.string.alertMessage_dashboard_deleteFavourite);
        String positiveText = getString(R.string.button_title_yes);
        String negativeText = getString(R.string.button_title_no);
        DialogHelper.AlertDialogConfig alertDialogConfig = new DialogHelper.AlertDialogConfig(title, message, positiveText, negativeText, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                deleteFavourite(search);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, null, 32, null);
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        Context context = requireContext();
        dialogHelper.show(context, alertDialogConfig);
    }

    /**
     * Builds one row for a saved search. Tapping the row opens available bookings with that
     * search. Each detail line is shown only when the search holds data for it and is set to GONE
     * otherwise, so empty lines take no space. The team/classes line needs either activities or
     * selected groups to be non-empty.
     */
    private final void bindFavouriteSearch(Search search, DashboardSectionView dashboardSectionView) {
        FavoriteSearchItemView favoriteSearchItemView = new FavoriteSearchItemView(requireContext());
        favoriteSearchItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                showFragment(AvailableBookingsFragment.Companion.newInstance(true, search));
            }
        });
        boolean colorsEmpty = true;
        if (!(search.getActivities() == null || search.getActivities().isEmpty())
                || !(search.getSelectedGroups() == null || search.getSelectedGroups().isEmpty())) {
            favoriteSearchItemView.teamClassesText.setText(FormatUtils.joinGroupAndActivityNames(search.getSelectedGroups(), search.getActivities()));
            TextView teamClassesText = favoriteSearchItemView.teamClassesText;
            teamClassesText.setVisibility(View.VISIBLE);
        } else {
            TextView teamClassesText = favoriteSearchItemView.teamClassesText;
            teamClassesText.setVisibility(View.GONE);
        }
        if (!(search.getCenters() == null || search.getCenters().isEmpty())) {
            favoriteSearchItemView.locationsText.setText(FormatUtils.joinCenterNames(search.getCenters()));
            LinearLayout locationsLayout = favoriteSearchItemView.locationsLayout;
            locationsLayout.setVisibility(View.VISIBLE);
        } else {
            LinearLayout locationsLayout = favoriteSearchItemView.locationsLayout;
            locationsLayout.setVisibility(View.GONE);
        }
        if (search.getTimeStamp() != null) {
            favoriteSearchItemView.timeText.setText(FormatUtils.formatTimeStamp(requireContext(), search.getTimeStamp()));
            LinearLayout timeLayout = favoriteSearchItemView.timeLayout;
            timeLayout.setVisibility(View.VISIBLE);
        } else {
            LinearLayout timeLayout = favoriteSearchItemView.timeLayout;
            timeLayout.setVisibility(View.GONE);
        }
        if (!(search.getDays() == null || search.getDays().isEmpty())) {
            favoriteSearchItemView.daysText.setText(FormatUtils.formatDays(requireContext(), search.getDays()));
            LinearLayout daysLayout = favoriteSearchItemView.daysLayout;
            daysLayout.setVisibility(View.VISIBLE);
        } else {
            LinearLayout daysLayout = favoriteSearchItemView.daysLayout;
            daysLayout.setVisibility(View.GONE);
        }
        if (!search.getInstructors().isEmpty()) {
            // Joins instructor names with a comma and a space, with no prefix or suffix. The limit
            // of -1 means no truncation, so the "..." is never added; two instructors give "Name1,
            // Name2".
            favoriteSearchItemView.instructorText.setText(CollectionsKt.joinToString(search.getInstructors(), ", ", "", "", -1, "...", PersonNameMapper.INSTANCE));
            LinearLayout instructorLayout = favoriteSearchItemView.instructorLayout;
            instructorLayout.setVisibility(View.VISIBLE);
        } else {
            LinearLayout instructorLayout = favoriteSearchItemView.instructorLayout;
            instructorLayout.setVisibility(View.GONE);
        }
        if (search.getColors() != null && !search.getColors().isEmpty()) {
            colorsEmpty = false;
        }
        if (!colorsEmpty) {
            favoriteSearchItemView.colorsText.setText(FormatUtils.joinColorNames(search.getColors()));
            LinearLayout colorsLayout = favoriteSearchItemView.colorsLayout;
            colorsLayout.setVisibility(View.VISIBLE);
        } else {
            LinearLayout colorsLayout = favoriteSearchItemView.colorsLayout;
            colorsLayout.setVisibility(View.GONE);
        }
        // The actions button opens a popup menu whose delete item leads to
        // showDeleteFavouriteDialog for this search.
        favoriteSearchItemView.actionsButton.setOnClickListener(new SearchMenuClickListener(this, search));
        dashboardSectionView.getContent().addView(favoriteSearchItemView);
    }

    /**
     * Binds one booking row. A tap opens the booking's details activity. Cancel opens a dialog
     * that is given BookingCancelFunction, which calls onCancelBooking and so the view model's
     * cancelBooking; the result arrives through the booking-actions observer.
     */
    @Override
    public void bindBookingItem(BookingItemView bookingItemView, Booking booking, DashboardItemStyle dashboardItemStyle) {
        BookingItemBinder.instance.bind(bookingItemView, booking, false, false, dashboardItemStyle, new BookingItemBinder.Listener() {
            @Override
            public void onBookingClicked(Booking booking) {
                openBookingDetails(booking);
            }

            @Override
            public void onCancelClicked(Booking booking) {
                BookingDialogHelper dialogHelper = BookingDialogHelper.INSTANCE;
                Context context = requireContext();
                dialogHelper.showCancelBookingDialog(context, booking, new BookingCancelFunction(MemberDashboardFragment.this));
            }
        });
    }

    public final void onCancelBooking(Booking bookingToCancel) {
        getBookingViewModel().cancelBooking(bookingToCancel);
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public ViewGroup getContentContainer() {
        FrameLayout frameLayout = (FrameLayout) findViewByIdCached(ViewIds.containerMessages);
        return frameLayout;
    }

    // Looks up views of the current root view once and keeps them by id.
    public View findViewByIdCached(int id) {
        // The map is created on the first lookup, so clearViewCache before any lookup has nothing
        // to clear.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            // Before onCreateView or after the view is gone, getView is null, and null is returned
            // without touching the cache.
            if (rootView == null) {
                return null;
            }
            View foundView = rootView.findViewById(id);
            // The lookup result is stored even when it is null. A stored null reads back as a
            // miss, so such an id is searched again on the next call.
            this.viewCache.put(id, foundView);
            return foundView;
        }
        return view;
    }

    @Override
    public AnalyticsScreen getAnalyticsTracker() {
        return this.analyticsScreen;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewByIdCached(ViewIds.swipeRefresh);
        return swipeRefreshLayout;
    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findViewByIdCached(ViewIds.toolbar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing is needed here because after the view is recreated, the cached views would
        // belong to the destroyed hierarchy.
        clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_member_dashboard, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Restores the title, registers observers and then starts the first loads. These use
        // load's default argument, not the load(true) used by refreshes and action results.
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("ARG_TITLE")) {
            setToolbarTitle(arguments.getString("ARG_TITLE"));
        }
        observeBookings(view);
        observeFavourites(view);
        BookingViewModel.load$default(getBookingViewModel(), false, 1, null);
        FavouritesViewModel.load$default(getFavouritesViewModel(), false, 1, null);
    }

    public void openBookingDetails(Booking booking) {
        startActivity(ActivityClassDetailsActivity.createBookingIntent(requireContext(), booking));
    }

    @Override
    public void reloadData() {
        // Only the favourites container is cleared here, because onFavouritesLoaded leaves it
        // untouched for an empty result. The bookings section is replaced by onBookingsLoaded
        // whenever data arrives.
        getBookingViewModel().load(true);
        ((FrameLayout) findViewByIdCached(ViewIds.containerFavorites)).removeAllViews();
        getFavouritesViewModel().load(true);
    }
}
