/*
 * Drives the app's real activities under Robolectric against the BackendServer started before each
 * test and stopped after it. The tests cover first start, good and bad logins, password reset,
 * domain change, the navigation drawer and its app switcher button, recreation of the main screen,
 * and sign-out on HTTP 401. They step from screen to screen with follow() and poll asynchronous
 * results with waitFor(). They assert on what the screens, UserSession and PreferenceHelper then
 * hold. Some tests restart the server mid-test, on a new port or with an edited seed, to change
 * what later calls see.
 */
package com.dorviren.genericapp;

import static com.dorviren.genericapp.AppDriver.app;
import static com.dorviren.genericapp.AppDriver.click;
import static com.dorviren.genericapp.AppDriver.find;
import static com.dorviren.genericapp.AppDriver.follow;
import static com.dorviren.genericapp.AppDriver.screen;
import static com.dorviren.genericapp.AppDriver.texts;
import static com.dorviren.genericapp.AppDriver.type;
import static com.dorviren.genericapp.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.session.PreferenceHelper;
import app.session.UserSession;
import backend.BackendServer;
import dk.brarono.dorviren.activities.SplashActivity;
import dk.brarono.dorviren.activities.main.MemberMainActivity;
import dk.brarono.dorviren.booking.dashboard.MemberDashboardFragment;
import dk.brarono.dorviren.history.TrainingOverviewFragment;
import dk.brarono.dorviren.requests.URLUtils;
import dk.brarono.dorviren.ui.login.MemberLoginActivity;
import dk.dorviren.entities.config.Feature;

/** Start and sign-in, through the real activities and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {

    @Before
    public void setUp() {
        // Started before any activity is launched, since the splash screen stores a configuration
        // it gets from this server.
        AppDriver.startBackend();
    }

    @After
    public void tearDown() {
        // Paired with startBackend, so no server from one test carries into the next.
        AppDriver.stopBackend();
    }

    @Test
    public void firstStartReachesTheLoginScreen() {
        Activity splash = AppDriver.launch();
        assertTrue(splash instanceof SplashActivity);
        Activity login = follow();
        assertTrue(login instanceof MemberLoginActivity);
        // The splash screen finishes itself when it hands over, so the back button cannot return
        // to it.
        assertTrue(splash.isFinishing());
        assertNotNull("the configuration is stored", PreferenceHelper.getInstance().getConfiguration());
        assertNotNull(find(login, R.id.editUsername));
        assertNotNull(find(login, R.id.loginLayout));
    }

    @Test
    public void loginWithGoodCredentialsOpensTheMainScreen() {
        Activity login = AppDriver.openLogin();
        AppDriver.submitLogin(login, "anna", "anna-pass1");
        Activity main = follow();
        assertTrue(main instanceof MemberMainActivity);
        assertTrue(login.isFinishing());
        assertTrue(UserSession.hasUser());
        assertNotNull(UserSession.getBasicAuthHeader());
        // The user name is kept in preferences, apart from the in-memory session checked above.
        assertEquals("anna", PreferenceHelper.getInstance().getUserName());
    }

    @Test
    public void loginWithBadCredentialsShowsTheLoginError() {
        Activity login = AppDriver.openLogin();
        AppDriver.submitLogin(login, "anna", "wrong-password");
        // Looked up from the app's resources, so the check follows whichever translation the app
        // shows.
        String message = app().getString(R.string.login_error_message);
        assertTrue(waitFor(() -> screen(login).contains(message)));
        assertFalse(UserSession.hasUser());
        // A failed login starts no activity, so nextStarted() must be null.
        assertNull(AppDriver.nextStarted());
        // the form is usable again
        assertNotNull(find(login, R.id.btnLogin));
    }

    @Test
    public void forgotPasswordSendsTheResetAndSaysSo() {
        Activity login = AppDriver.openLogin();
        String message = app().getString(R.string.alert_message_password_reset);
        // twice: the second reset is asked for in a form of its own too
        for (int reset = 0; reset < 2; reset++) {
            assertTrue(click(login, R.id.forgottenPassword));
            assertTrue(waitFor(() -> find(login, R.id.forgotEditUsername) != null));
            // the form asks for the e-mail
            type(login, R.id.forgotEditUsername, "anna@example.com");
            assertTrue(click(login, R.id.forgotBtn));
            assertTrue(waitFor(() -> screen(login).contains(message)));
            // back on the login form
            assertTrue(waitFor(() -> find(login, R.id.editUsername) != null));
            // Dismisses the confirmation dialog, so the second round starts again from a clear
            // login form.
            assertTrue(AppDriver.clickText(app().getString(android.R.string.ok)));
        }
    }

    @Test
    public void changeDomainSavesItAndRestartsTheAppOnIt() {
        Activity login = AppDriver.openLogin();
        assertTrue(click(login, R.id.changeDomain));
        assertTrue(waitFor(() -> find(login, R.id.inputDomain) != null));
        // The domain screen opens showing the address of the server the app currently uses.
        assertTrue(screen(login).contains(BackendServer.domain()));
        // the server moves to another port; the member types its new address and saves (the
        // screen takes only a web address: a host with a top-level domain, or an IP address)
        String domain = "127.0.0.1:" + BackendServer.start(0);
        // The new address is built from the port that start returns.
        type(login, R.id.inputDomain, domain);
        AppDriver.clickMenu(login, R.id.action_save);
        assertEquals(domain, PreferenceHelper.getInstance().getDomain());
        assertEquals("https://" + domain, URLUtils.getDomain());
        // Saving starts the app over from the splash screen, which loads the configuration from
        // the new address before the login screen follows.
        Activity restarted = follow();
        assertTrue(restarted instanceof SplashActivity);
        // the configuration now comes from the new address
        assertTrue(follow() instanceof MemberLoginActivity);
    }

    @Test
    public void drawerListsTheConfiguredFeaturesAndOpensOne() {
        Activity main = AppDriver.signIn("anna", "anna-pass1");
        assertTrue(main instanceof MemberMainActivity);
        List<String> expected = new ArrayList<>();
        List<Feature.Type> types = new ArrayList<>();
        // Builds the expected drawer entries in configuration order: features whose type is a menu
        // item, except APP_SWITCHER_MEMBER, which shows as the button below the list instead.
        for (Feature feature : PreferenceHelper.getInstance().getConfiguration().getFeatures()) {
            if (feature.getType() != null && feature.getType().isMenuItem() && feature.getType() != Feature.Type.APP_SWITCHER_MEMBER) {
                expected.add(feature.getName());
                types.add(feature.getType());
            }
        }
        // Rules out a vacuous match if the seed held no menu features.
        assertFalse(expected.isEmpty());
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // Opened without animation, so the list is laid out at once.
        drawer.openDrawer(GravityCompat.START, false);
        RecyclerView items = main.findViewById(R.id.rvNavigationItems);
        // The list fills asynchronously, so waitFor polls until the shown texts match both in
        // content and in order.
        assertTrue(waitFor(() -> texts(items).equals(expected)));

        // Both lists were built in the same order, so an index in types is the drawer position.
        // position > 0 also shows Settings is not the first entry.
        int position = types.indexOf(Feature.Type.SETTINGS);
        assertTrue(position > 0);
        assertTrue(click(items.getChildAt(position)));
        assertTrue(waitFor(() -> AppDriver.shownFragment(main) instanceof dk.brarono.dorviren.settings.SettingsFragment2));
    }

    @Test
    public void drawerScreenStaysWhenTheMainScreenIsRecreated() {
        Activity signedIn = AppDriver.signIn("anna", "anna-pass1");
        assertTrue(AppDriver.openEntry(signedIn, "Training"));
        assertTrue(waitFor(() -> AppDriver.shownFragment(signedIn) instanceof TrainingOverviewFragment));
        Activity main = signedIn;
        // Recreated twice to show that the chosen screen survives repeated recreation. Exactly one
        // visible fragment means the restored one was not stacked over a fresh default.
        for (int turn = 0; turn < 2; turn++) {
            Activity recreated = AppDriver.recreate(main);
            // Each turn recreates the newest instance, not the first one.
            main = recreated;
            assertTrue(waitFor(() -> AppDriver.shownFragment(recreated) instanceof TrainingOverviewFragment));
            assertEquals(1, ((FragmentActivity) recreated).getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
        }
        // the drawer's first entry still leads back to the dashboard
        Activity recreated = main;
        // main is reassigned in the loop, so it is copied into recreated for the lambda below,
        // which may capture only an effectively final variable.
        assertTrue(AppDriver.openEntry(recreated, "Dashboard"));
        assertTrue(waitFor(() -> AppDriver.shownFragment(recreated) instanceof MemberDashboardFragment));
    }

    @Test
    public void drawerButtonStartsTheConfiguredAppSwitcherApp() {
        // Installed before sign-in, so the button has a launchable activity to open.
        ComponentName staffApp = installStaffApp();
        Activity main = AppDriver.signIn("anna", "anna-pass1");
        View button = appSwitcherButton(main);
        assertTrue(waitFor(button::isShown));
        assertEquals(List.of("Staff app"), texts(button));
        // Tapped twice with a return to the main screen in between, so the button must still work
        // after the member comes back from the other app.
        for (int tap = 0; tap < 2; tap++) {
            assertTrue(click(button));
            // The started intent must name exactly the launcher activity registered by
            // installStaffApp.
            assertEquals(staffApp, AppDriver.nextStarted().getComponent());
            AppDriver.comeBack(main);
        }
    }

    @Test
    public void appSwitcherListedBeforeTheMenuFeaturesStillShowsItsButton() throws Exception {
        installStaffApp();
        String seed = new String(Files.readAllBytes(Paths.get("../stubs/backend/seed.json")), StandardCharsets.UTF_8);
        String switcher = "{\"type\": \"APP_SWITCHER_MEMBER\", \"name\": \"Staff app\", \"url\": \"com.example.staffapp\"},";
        // Fails early if the seed's text differs from this exact string, since the replace calls
        // below would then change nothing.
        assertTrue(seed.contains(switcher));
        File firstSwitcher = File.createTempFile("seed", ".json");
        // Removes the switcher entry where it stands and reinserts it right after the array's
        // opening bracket. A features list [A, switcher, B] becomes [switcher, A, B].
        Files.write(firstSwitcher.toPath(), seed.replace(switcher, "").replace("\"features\": [", "\"features\": [" + switcher).getBytes(StandardCharsets.UTF_8));
        // The property points the restart below at the edited copy. It is cleared in finally, so
        // later tests get the default seed.
        System.setProperty("backend.seed", firstSwitcher.getPath());
        try {
            // Same port, so the domain the app has stored still reaches the restarted server.
            BackendServer.start(BackendServer.port());
            Activity main = AppDriver.signIn("anna", "anna-pass1");
            assertTrue(waitFor(appSwitcherButton(main)::isShown));
        } finally {
            System.clearProperty("backend.seed");
            firstSwitcher.delete();
        }
    }

    /** Installs the app the stand-in's configuration names for its app switcher, "Staff app" (com.example.staffapp). */
    private static ComponentName installStaffApp() {
        ComponentName staffApp = new ComponentName("com.example.staffapp", "com.example.staffapp.StartActivity");
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        // Robolectric's package manager knows only what is added to it, so both the activity and a
        // MAIN/LAUNCHER intent filter are registered.
        packages.addActivityIfNotPresent(staffApp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(staffApp, launcher);
        return staffApp;
    }

    /** The app switcher's button under the drawer's list, with the drawer opened. */
    private static View appSwitcherButton(Activity main) {
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        // The button sits beside the navigation list, so it is found through the list's parent.
        return ((View) main.findViewById(R.id.rvNavigationItems).getParent()).findViewById(R.id.buttonBottom);
    }

    @Test
    public void http401SignsOut() {
        // a push token is stored (as the messaging service does), so the main screen registers it
        app().getSharedPreferences("member_preferences", Context.MODE_PRIVATE).edit().putString("device_token", "device-1").commit();
        Activity login = AppDriver.openLogin();
        AppDriver.submitLogin(login, "anna", "anna-pass1");
        // Waits for the session before restarting the server, so the login itself succeeds and
        // only later calls meet a server without it.
        assertTrue(waitFor(UserSession::hasUser));
        // the server restarts and forgets the session: the next call with it gets 401
        BackendServer.start(BackendServer.port());
        Activity main = follow();
        assertTrue(main instanceof MemberMainActivity);
        // The main screen's first call with the old credentials gets 401, which clears the session
        // and starts the splash screen again.
        Activity restarted = follow();
        assertTrue(restarted instanceof SplashActivity);
        assertFalse(UserSession.hasUser());
        assertNull(UserSession.getBasicAuthHeader());
        assertTrue(follow() instanceof MemberLoginActivity);
    }
}
