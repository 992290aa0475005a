package com.dorviren.genericapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import app.session.PreferenceHelper;
import app.session.UserSession;
import backend.BackendServer;
import dk.brarono.dorviren.requests.ApiClient;
import dk.brarono.dorviren.requests.URLUtils;
import dk.dorviren.data.remote.MemberService;
import dk.dorviren.data.remote.RetrofitHelper;
import dk.dorviren.data.remote.UserService;

/**
 * Drives the app under Robolectric against the stand-in server (stubs/backend): starts and stops the
 * server, points the app's domain setting at it, waits for network results on the main looper,
 * follows the activities the app starts and reads what a screen shows.
 * Use from a Robolectric test (the manifest's application): startBackend() in @Before, stopBackend()
 * in @After.
 */
public final class AppDriver {

    /** The controllers of the activities started here, to take them through their lifecycle. */
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();

    /** How long waitFor and follow wait for a condition, in milliseconds. */
    public static final long TIMEOUT_MS = 10_000;

    private AppDriver() {
    }

    public static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /**
     * Starts the stand-in server with a fresh state, signs out whatever an earlier test left in this
     * process (the session, and a logout callback that holds an earlier test's main screen) and points
     * the app at the server. Returns the domain setting ("localhost:PORT").
     */
    public static String startBackend() {
        BackendServer.start(0);
        UserSession.clear();
        RetrofitHelper.INSTANCE.setLogoutCallback(() -> Unit.INSTANCE);
        setDomain(BackendServer.domain());
        return BackendServer.domain();
    }

    /**
     * Closes the activities this test started, so a network result that comes in late reaches none
     * of their screens during a later test, then stops the server.
     */
    public static void stopBackend() {
        for (ActivityController<? extends Activity> controller : CONTROLLERS.values()) {
            controller.close();
        }
        CONTROLLERS.clear();
        BackendServer.stop();
    }

    /** Saves the domain and resets the clients that hold it, as the change-domain screen does. */
    public static void setDomain(String domain) {
        PreferenceHelper.getInstance(app()).setDomain(domain);
        URLUtils.setDomain(domain);
        ApiClient.getInstance().clearCache();
        ApiClient.clearInstance();
        ApiClient.getInstance().setScope();
        UserService.UserServiceHolder.INSTANCE.reset();
        MemberService.MemberServiceHolder.INSTANCE.reset();
    }

    /** Runs what the main looper has due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper, with short sleeps for the network threads, until the condition holds;
     * returns false when it still does not hold after TIMEOUT_MS.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Starts the app as the launcher does: the manifest's launcher activity, created and resumed. */
    public static Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /** Creates, starts and resumes the activity an intent names. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity class for " + intent, e);
        }
    }

    /**
     * Comes back to an activity after one it started has finished: it goes through the pause,
     * stop, restart and resume that being covered and uncovered brings.
     */
    public static void comeBack(Activity activity) {
        CONTROLLERS.get(activity).pause().stop().restart().start().resume().postResume();
        idle();
    }

    /** Recreates the activity as a rotation does (its state saved, then destroyed and created again); returns the new one. */
    public static Activity recreate(Activity activity) {
        ActivityController<? extends Activity> controller = CONTROLLERS.remove(activity).recreate();
        CONTROLLERS.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** The next activity the app started (from any context), or null when none is waiting. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Waits for the app to start an activity and starts it as Android would; returns it, or null when
     * none was started within TIMEOUT_MS.
     */
    public static Activity follow() {
        Intent[] next = new Intent[1];
        return waitFor(() -> (next[0] = nextStarted()) != null) ? start(next[0]) : null;
    }

    /**
     * Follows started activities from the given one until the app rests: the current activity is
     * not finishing and it starts nothing more for quietMs. Returns the activity it rests on.
     */
    public static Activity settle(Activity current, long quietMs) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            idle();
            Intent next = nextStarted();
            if (next != null) {
                current = start(next);
                quietSince = System.currentTimeMillis();
            } else if (!current.isFinishing() && System.currentTimeMillis() - quietSince >= quietMs) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return current;
    }

    /** The first shown view with this id, or null. */
    public static View find(Activity activity, int id) {
        return find(activity.getWindow().getDecorView(), id);
    }

    private static View find(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view as a finger would: only when it is shown and enabled. Returns whether it did. */
    public static boolean click(View view) {
        if (view == null || !view.isShown() || !view.isEnabled()) {
            return false;
        }
        view.performClick();
        idle();
        return true;
    }

    public static boolean click(Activity activity, int id) {
        return click(find(activity, id));
    }

    /** Types into the shown text field with this id (its text is replaced). */
    public static void type(Activity activity, int id, String text) {
        TextView field = (TextView) find(activity, id);
        if (field == null) {
            throw new IllegalStateException("no field shown with id " + app().getResources().getResourceEntryName(id));
        }
        field.setText(text);
        idle();
    }

    /** Taps a menu item: its toolbar button when one is shown, else through the options menu. */
    public static void clickMenu(Activity activity, int id) {
        if (!click(activity, id)) {
            shadowOf(activity).clickMenuItem(id);
            idle();
        }
    }

    /** The first start: launches the app and follows the splash to the screen it opens. */
    public static Activity openLogin() {
        launch();
        return follow();
    }

    /** Fills in and submits the login form of the login screen. */
    public static void submitLogin(Activity login, String username, String password) {
        type(login, R.id.editUsername, username);
        type(login, R.id.editPassword, password);
        click(login, R.id.loginLayout);
    }

    /** Signs in from the first start; returns the screen the login opens (the main screen), or null. */
    public static Activity signIn(String username, String password) {
        Activity login = openLogin();
        submitLogin(login, username, password);
        return follow();
    }

    /** Opens the main screen's drawer and taps the entry with this title; returns whether it did. */
    public static boolean openEntry(Activity main, String title) {
        ((androidx.drawerlayout.widget.DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(android.view.Gravity.START, false);
        ViewGroup entries = main.findViewById(R.id.rvNavigationItems);
        View[] entry = new View[1];
        return waitFor(() -> {
            for (int i = 0; i < entries.getChildCount(); i++) {
                if (texts(entries.getChildAt(i)).contains(title)) {
                    entry[0] = entries.getChildAt(i);
                }
            }
            return entry[0] != null;
        }) && click(entry[0]);
    }

    /** The fragment the activity shows now (the first visible one), or null. */
    public static androidx.fragment.app.Fragment shownFragment(Activity activity) {
        for (androidx.fragment.app.Fragment fragment : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Taps the shown view with this text in the newest window that has one (a popup menu, then a
     * dialog, then the activity): a list's item (a popup menu's) through its list, else the view or
     * its nearest clickable parent. Returns whether it found one.
     */
    public static boolean clickText(String text) {
        Object global = org.robolectric.util.ReflectionHelpers.callStaticMethod(AppDriver.class.getClassLoader(), "android.view.WindowManagerGlobal", "getInstance");
        List<View> roots = new ArrayList<>(org.robolectric.util.ReflectionHelpers.<List<View>>getField(global, "mViews"));
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = withText(roots.get(i), text);
            for (View child = view; child != null && child.getParent() instanceof View; child = (View) child.getParent()) {
                if (child.getParent() instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) child.getParent();
                    int position = list.getPositionForView(child);
                    list.performItemClick(child, position, list.getItemIdAtPosition(position));
                    idle();
                    return true;
                }
            }
            for (; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
                if (view.isClickable()) {
                    return click(view);
                }
            }
        }
        return false;
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * What the activity shows, in order: the title of its (first visible) toolbar or action bar, then
     * the visible texts of its views, then those of a dialog it shows.
     */
    public static List<String> screen(Activity activity) {
        List<String> texts = new ArrayList<>();
        Toolbar toolbar = firstToolbar(activity.getWindow().getDecorView());
        if (toolbar != null && toolbar.getTitle() != null && toolbar.getTitle().length() > 0) {
            texts.add(toolbar.getTitle().toString());
        }
        collect(activity.getWindow().getDecorView(), toolbar, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), null, texts);
        }
        return texts;
    }

    /** The visible texts of a view and its descendants, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, null, texts);
        return texts;
    }

    private static Toolbar firstToolbar(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar found = firstToolbar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** skipTitleOf: a toolbar whose title is already listed, so its title view is left out. */
    private static void collect(View view, Toolbar skipTitleOf, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text.length() == 0 && view instanceof EditText && textView.getHint() != null) {
                text = textView.getHint();
            } else if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                text = textView.getTransformationMethod().getTransformation(text, view);
            }
            boolean isTitle = skipTitleOf != null && view.getParent() == skipTitleOf
                    && text.toString().contentEquals(String.valueOf(skipTitleOf.getTitle()));
            if (text.length() > 0 && !isTitle) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), skipTitleOf, out);
            }
        }
    }
}
