/*
 * Runs the signed-in member's main screen: a drawer list of navigation items, each opening one
 * fragment as a tab of the inherited navigation controller. onCreate sends a visitor without a
 * session back through an app restart; otherwise it wires the drawer adapter, starts observing the
 * remote configuration, whose data goes to populateNavigation together with the bottom button
 * views, sends the stored device token and installs a logout callback that clears the session and
 * restarts the app. Selecting an item reuses a matching fragment already in getFragments or builds
 * a new one, then switches the controller to that fragment's index. View lookups go through a
 * per-activity cache, and the view model is created lazily on first use.
 */
package dk.brarono.dorviren.activities.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviren.genericapp.R;

import dk.dorviren.data.remote.RetrofitHelper;
import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.data.remote.resource.ResourceStatus;
import dk.dorviren.entities.DeviceTokenObj;
import dk.dorviren.entities.NavigationItem;
import dk.dorviren.entities.config.Configuration;
import dk.dorviren.entities.config.Feature;
import dk.brarono.dorviren.ViewIds;
import dk.brarono.dorviren.base.WebFragment;
import dk.brarono.dorviren.availablebookings.AvailableBookingsFragment;
import dk.brarono.dorviren.booking.dashboard.MemberDashboardFragment;
import dk.brarono.dorviren.history.TrainingOverviewFragment;
import dk.brarono.dorviren.membership.qr.MembershipQrFragment;
import dk.brarono.dorviren.settings.SettingsFragment2;
import dk.brarono.dorviren.vending.VendingMachinesFragment;
import dk.brarono.dorviren.ui.centers.ClubsFragment;

import app.core.navigation.drawer.NavigationAdapter;
import app.centers.viewmodel.MainViewModel;
import app.session.FragmentHelper;
import app.session.MessageHelper;
import app.session.PreferenceHelper;
import app.session.UserSession;

import java.util.HashMap;
import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MemberMainActivity extends BaseMainActivity implements NavigationAdapter.NavigationItemListener {

    /**
     * Single instance behind the static createIntent below.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Maps a view id to the view found for it; created on the first lookup and kept for the life
     * of the activity.
     */
    private HashMap viewCache;

    /**
     * Nothing is built until the first getViewModel call, after the activity exists and can serve
     * as the view model's owner.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());

    /**
     * Does nothing when no user is signed in or the stored token is null or empty. The second and
     * third DeviceTokenObj arguments are its declared defaults.
     */
    private final void sendDeviceToken() {
        if (UserSession.hasUser()) {
            PreferenceHelper instance = PreferenceHelper.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "PreferenceHelper.getInstance()");
            String deviceToken = instance.getDeviceToken();
            if (deviceToken != null && deviceToken.length() != 0) {
                getViewModel().updateDeviceToken(new DeviceTokenObj(deviceToken, "FIREBASE", "prod"));
            }
        }
    }

    private final void setupNavigationList() {
        // The adapter is created once and stored through setListener, so later setups attach the
        // same adapter instead of a fresh one.
        if (getListener() == null) {
            setListener(new NavigationAdapter(this));
        }
        // Each call re-attaches the adapter and a new vertical LinearLayoutManager to the list.
        RecyclerView recyclerView = (RecyclerView) getViewById(ViewIds.rvNavigationItems);
        recyclerView.setAdapter(getListener());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private final void observeConfiguration() {
        // With the activity as lifecycle owner, updates arrive only while it is at least started,
        // and the observer is dropped when it is destroyed.
        getViewModel().getConfiguration().observe(this, new Observer<Resource<Configuration>>() {
            @Override
            public final void onChanged(Resource<Configuration> resource) {
                // Only SUCCESS and ERROR are acted on; every other status reaches default and is
                // ignored.
                ResourceStatus status = resource.getStatus();
                switch (status) {
                    case SUCCESS:
                        {
                            Configuration configuration = resource.getData();
                            // A success that carries no data leaves the navigation as it was.
                            if (configuration != null) {
                                MemberMainActivity activity = MemberMainActivity.this;
                                // The bottom button container and its text view are handed over
                                // with the configuration so populateNavigation can fill them from
                                // it.
                                FrameLayout layout = (FrameLayout) activity.getViewById(ViewIds.buttonBottom);
                                Intrinsics.checkNotNullExpressionValue(layout, "buttonBottom");
                                TextView view = (TextView) MemberMainActivity.this.getViewById(ViewIds.buttonBottomText);
                                Intrinsics.checkNotNullExpressionValue(view, "buttonBottomText");
                                activity.populateNavigation(configuration, layout, view);
                            }
                            break;
                        }
                    case ERROR:
                        {
                            MemberMainActivity activity = MemberMainActivity.this;
                            FrameLayout layout = (FrameLayout) activity.getViewById(ViewIds.container);
                            Intrinsics.checkNotNullExpressionValue(layout, "container");
                            // The error is anchored to the fragment container.
                            MessageHelper.showError(activity, layout, resource.getError());
                            break;
                        }
                    default:
                        break;
                }
            }
        });
        // The fetch starts after the observer is attached, so its outcome reaches the handler
        // above. The first argument is its default (no forced refresh).
        getViewModel().fetchConfiguration(false);
    }

    /**
     * The session is cleared before the restart, so UserSession.hasUser() is already false when
     * the app comes back.
     */
    public final void logOutAndRestart() {
        UserSession.clear();
        restartApp();
    }

    /**
     * closeDrawers closes every open drawer of the layout, not just the start one.
     */
    @Override
    public void closeDrawer() {
        ((DrawerLayout) getViewById(ViewIds.drawerLayout)).closeDrawers();
    }

    /**
     * Reuses the single existing fragment for the item's type, otherwise creates a new one.
     */
    @Override
    public Fragment createFragment(NavigationItem navigationItem) {
        Intrinsics.checkNotNullParameter(navigationItem, "item");
        Feature.Type type = navigationItem.getType();
        // Each case runs two passes over getFragments: the first only asks whether a fragment of
        // the case's class exists, and the second returns that one instance, throwing
        // IllegalArgumentException if two match or NoSuchElementException if none do. A fresh
        // fragment is built only when the first pass finds nothing.
        switch (type) {
            case DASHBOARD:
                {
                    // For example, if getFragments holds one MemberDashboardFragment, the first
                    // pass sets exists, the second returns that same object, and
                    // onNavigationItemSelected switches to its existing tab instead of creating a
                    // second dashboard.
                    boolean exists = false;
                    for (Fragment fragment : getFragments()) {
                        if (fragment instanceof MemberDashboardFragment) {
                            exists = true;
                            break;
                        }
                    }
                    if (exists) {
                        Fragment match = null;
                        boolean found = false;
                        for (Fragment fragment : getFragments()) {
                            if (fragment instanceof MemberDashboardFragment) {
                                // A second match would make the reuse ambiguous, so the method
                                // fails instead of picking one of them.
                                if (found) {
                                    throw new IllegalArgumentException("Collection contains more than one matching element.");
                                }
                                match = fragment;
                                found = true;
                            }
                        }
                        if (!found) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        return match;
                    }
                    // A new dashboard carries the item's title; the same pattern of title-only
                    // construction is used by most cases below.
                    return MemberDashboardFragment.Companion.newInstance(navigationItem.getTitle());
                }
            case SETTINGS:
                {
                    boolean exists = false;
                    for (Fragment fragment : getFragments()) {
                        if (fragment instanceof SettingsFragment2) {
                            exists = true;
                            break;
                        }
                    }
                    if (exists) {
                        Fragment match = null;
                        boolean found = false;
                        for (Fragment fragment : getFragments()) {
                            if (fragment instanceof SettingsFragment2) {
                                if (found) {
                                    throw new IllegalArgumentException("Collection contains more than one matching element.");
                                }
                                match = fragment;
                                found = true;
                            }
                        }
                        if (!found) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        return match;
                    }
                    return SettingsFragment2.Companion.newInstance(navigationItem.getTitle());
                }
            case MEMBERSHIP:
                {
                    boolean exists = false;
                    for (Fragment fragment : getFragments()) {
                        if (fragment instanceof MembershipQrFragment) {
                            exists = true;
                            break;
                        }
                    }
                    if (exists) {
                        Fragment match = null;
                        boolean found = false;
                        for (Fragment fragment : getFragments()) {
                            if (fragment instanceof MembershipQrFragment) {
                                if (found) {
                                    throw new IllegalArgumentException("Collection contains more than one matching element.");
                                }
                                match = fragment;
                                found = true;
                            }
                        }
                        if (!found) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        return match;
                    }
                    return MembershipQrFragment.Companion.newInstance(navigationItem.getTitle());
                }
            case BOOKING:
                {
                    boolean exists = false;
                    for (Fragment fragment : getFragments()) {
                        if (fragment instanceof AvailableBookingsFragment) {
                            exists = true;
                            break;
                        }
                    }
                    if (exists) {
                        Fragment match = null;
                        boolean found = false;
                        for (Fragment fragment : getFragments()) {
                            if (fragment instanceof AvailableBookingsFragment) {
                                if (found) {
                                    throw new IllegalArgumentException("Collection contains more than one matching element.");
                                }
                                match = fragment;
                                found = true;
                            }
                        }
                        if (!found) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        return match;
                    }
                    // Unlike the other types, the bookings screen gets no title from the item.
                    // Both arguments are their defaults (no back arrow, no existing search).
                    return AvailableBookingsFragment.Companion.newInstance(false, null);
                }
            case TRAINING:
                {
                    boolean exists = false;
                    for (Fragment fragment : getFragments()) {
                        if (fragment instanceof TrainingOverviewFragment) {
                            exists = true;
                            break;
                        }
                    }
                    if (exists) {
                        Fragment match = null;
                        boolean found = false;
                        for (Fragment fragment : getFragments()) {
                            if (fragment instanceof TrainingOverviewFragment) {
                                if (found) {
                                    throw new IllegalArgumentException("Collection contains more than one matching element.");
                                }
                                match = fragment;
                                found = true;
                            }
                        }
                        if (!found) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        return match;
                    }
                    return TrainingOverviewFragment.Companion.newInstance(navigationItem.getTitle());
                }
            case VENDING_MACHINES:
                {
                    boolean exists = false;
                    for (Fragment fragment : getFragments()) {
                        if (fragment instanceof VendingMachinesFragment) {
                            exists = true;
                            break;
                        }
                    }
                    if (exists) {
                        Fragment match = null;
                        boolean found = false;
                        for (Fragment fragment : getFragments()) {
                            if (fragment instanceof VendingMachinesFragment) {
                                if (found) {
                                    throw new IllegalArgumentException("Collection contains more than one matching element.");
                                }
                                match = fragment;
                                found = true;
                            }
                        }
                        if (!found) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        return match;
                    }
                    // The vending fragment is built through create rather than newInstance, still
                    // with the item's title as its only argument.
                    return VendingMachinesFragment.Companion.create(navigationItem.getTitle());
                }
            case CLUBS:
                {
                    boolean exists = false;
                    for (Fragment fragment : getFragments()) {
                        if (fragment instanceof ClubsFragment) {
                            exists = true;
                            break;
                        }
                    }
                    if (exists) {
                        Fragment match = null;
                        boolean found = false;
                        for (Fragment fragment : getFragments()) {
                            if (fragment instanceof ClubsFragment) {
                                if (found) {
                                    throw new IllegalArgumentException("Collection contains more than one matching element.");
                                }
                                match = fragment;
                                found = true;
                            }
                        }
                        if (!found) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        return match;
                    }
                    // The clubs fragment gets the title plus a false flag.
                    return ClubsFragment.Factory.newInstance(navigationItem.getTitle(), false);
                }
            case CUSTOM:
                {
                    boolean exists = false;
                    for (Fragment fragment : getFragments()) {
                        // Web items must match on URL as well as class, so every distinct URL
                        // keeps its own WebFragment; Intrinsics.areEqual counts two null URLs as
                        // equal.
                        if (fragment instanceof WebFragment && Intrinsics.areEqual(((WebFragment) fragment).getUrl(), navigationItem.getUrl())) {
                            exists = true;
                            break;
                        }
                    }
                    if (exists) {
                        Fragment match = null;
                        boolean found = false;
                        for (Fragment fragment : getFragments()) {
                            if (fragment instanceof WebFragment && Intrinsics.areEqual(((WebFragment) fragment).getUrl(), navigationItem.getUrl())) {
                                if (found) {
                                    throw new IllegalArgumentException("Collection contains more than one matching element.");
                                }
                                found = true;
                                match = fragment;
                            }
                        }
                        if (!found) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        return match;
                    }
                    // The item's title, URL and feature are passed through. The false argument is
                    // the default (no back arrow).
                    return WebFragment.Companion.newInstance(navigationItem.getTitle(), navigationItem.getUrl(), false, navigationItem.getFeature());
                }
            default:
                // Types without a case give null, which onNavigationItemSelected reports as a
                // generic error message.
                return null;
        }
    }

    @Override
    public int getLayoutResId() {
        // Inflated by BaseNavigationActivity.onCreate through setContentView.
        return R.layout.activity_main;
    }

    @Override
    public boolean isDrawerOpen() {
        // Only the drawer on the start edge counts, the same one navigateUp opens.
        return ((DrawerLayout) getViewById(ViewIds.drawerLayout)).isDrawerOpen(Gravity.START);
    }

    /**
     * The up action opens the start drawer instead of leaving the screen.
     */
    @Override
    public void navigateUp() {
        ((DrawerLayout) getViewById(ViewIds.drawerLayout)).openDrawer(Gravity.START);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a signed-in user the app restarts and onCreate returns early, skipping all setup
        // below.
        if (!UserSession.hasUser()) {
            restartApp();
            return;
        }
        setupNavigationList();
        // Must follow setupNavigationList: populateNavigation may run as soon as configuration
        // data arrives, and the list adapter is in place by then.
        observeConfiguration();
        sendDeviceToken();
        // Wraps logOutAndRestart as a no-argument function value that the network helper can
        // invoke later.
        final class ReloadRunnable extends Lambda<Unit> implements Function0<Unit> {
            public final void reload() {
                MemberMainActivity.this.logOutAndRestart();
            }

            @Override
            public Unit invoke() {
                reload();
                return Unit.INSTANCE;
            }

            ReloadRunnable() {
                super(0);
            }
        }
        // Gives the network helper a callback that logs the user out and restarts the app; it is
        // set on every creation, so it calls back into the latest activity instance.
        RetrofitHelper.INSTANCE.setLogoutCallback(new ReloadRunnable());
    }

    @Override
    public void onNavigationItemSelected(NavigationItem navigationItem) {
        Intrinsics.checkNotNullParameter(navigationItem, "item");
        ((DrawerLayout) getViewById(ViewIds.drawerLayout)).closeDrawers();
        // Picking the item already selected does nothing further; the comparison uses
        // NavigationItem's equals, not identity.
        if (getSelectedItem() == null || !Intrinsics.areEqual(getSelectedItem(), navigationItem)) {
            FragmentHelper.INSTANCE.reset(this);
            setSelectedItem(navigationItem);
            getNavigationItems().add(navigationItem);
            Fragment createFragment = createFragment(navigationItem);
            if (createFragment != null) {
                // The tab index is the fragment's position in getFragments; for example, a reused
                // clubs fragment at position 2 gives indexOf 2 and switchTab shows the third tab.
                getNavController().switchTab(getFragments().indexOf(createFragment));
                return;
            }
            MessageHelper instance = MessageHelper.INSTANCE;
            DrawerLayout drawerLayout = (DrawerLayout) getViewById(ViewIds.drawerLayout);
            Intrinsics.checkNotNullExpressionValue(drawerLayout, "drawerLayout");
            // With no fragment for the item, a generic error is shown on the drawer layout, while
            // selectedItem stays set to the new item.
            MessageHelper.showMessage(this, drawerLayout, getString(R.string.error_message_generic));
        }
    }

    /**
     * Each id is searched once and its view cached; a null result is stored too, but get then
     * returns null, so the next call for that id searches again.
     */
    public View getViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * For Kotlin callers, which reach Companion only through this static.
     */
    public static Intent createIntent(Context context) {
        return Companion.createIntent(context);
    }

    /**
     * The first call runs ViewModelInitializer; every later call returns the same instance from
     * the lazy holder.
     */
    private final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel$delegate.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, MemberMainActivity.class);
            // CLEAR_TOP with SINGLE_TOP removes activities above an existing instance of this
            // activity and hands the intent to that instance instead of creating another.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            return intent;
        }

        /**
         * Forwards to the private constructor; the static field above calls it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Scoping the provider to this activity returns the same MainViewModel across configuration
     * changes, so the fetched configuration and its observers survive a rotation.
     */
    private final class ViewModelInitializer extends Lambda<MainViewModel> implements Function0<MainViewModel> {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public final MainViewModel invoke() {
            ViewModel viewModel = new ViewModelProvider(MemberMainActivity.this).get(MainViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…ainViewModel::class.java)");
            return (MainViewModel) viewModel;
        }
    }
}
