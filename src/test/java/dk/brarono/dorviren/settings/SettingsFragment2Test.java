/*
 * Drives the settings screen against a running backend: editing the e-mail field, refusing an
 * empty value, and logging out. Each test signs in, opens Settings from the menu and works through
 * the visible screen. The shared openEmail helper stores the main activity in a field that the
 * test bodies then use. The edit field's presence marks the editor as open, and its absence marks
 * the return to the settings list. The logout test checks the device-token removal through the
 * MainViewModel of that same activity, and checks where navigation leads next.
 */
package dk.brarono.dorviren.settings;

import static com.dorviren.genericapp.AppDriver.app;
import static com.dorviren.genericapp.AppDriver.find;
import static com.dorviren.genericapp.AppDriver.follow;
import static com.dorviren.genericapp.AppDriver.screen;
import static com.dorviren.genericapp.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorviren.genericapp.AppDriver;
import com.dorviren.genericapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.centers.viewmodel.MainViewModel;
import app.session.UserSession;
import dk.brarono.dorviren.activities.SplashActivity;
import dk.brarono.dorviren.ui.login.MemberLoginActivity;

/** anna's settings (stand-in server): editing her e-mail, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragment2Test {

    /**
     * Set by openEmail or by the logout test before any lambda reads it. It is reassigned in each
     * test.
     */
    private Activity main;

    @Before
    public void setUp() {
        AppDriver.startBackend();
    }

    @After
    public void tearDown() {
        AppDriver.stopBackend();
    }

    /**
     * Ends with the e-mail editor open. Callers may type and save at once.
     */
    private void openEmail() {
        main = AppDriver.signIn("anna", "anna-pass1");
        assertTrue(AppDriver.openEntry(main, "Settings"));
        assertTrue(waitFor(() -> screen(main).contains("anna@example.com")));
        assertTrue(AppDriver.clickText("anna@example.com"));
        // The settings row is tapped by its text, so the editor only opens once the current
        // address is on screen.
        assertTrue(waitFor(() -> find(main, R.id.fieldTextInputEditText) != null));
    }

    @Test
    public void editedFieldIsSavedAndShown() {
        openEmail();
        AppDriver.type(main, R.id.fieldTextInputEditText, "anna.m@example.com");
        AppDriver.clickMenu(main, R.id.action_save);
        // back on the settings, with the address the server saved
        assertTrue(waitFor(() -> find(main, R.id.fieldTextInputEditText) == null && screen(main).contains("anna.m@example.com")));
        // The saved address has reached the in-memory session user as well as the screen.
        assertEquals("anna.m@example.com", UserSession.getUser().getEmail());
        // a second edit opens the field again and saves it too
        assertTrue(AppDriver.clickText("anna.m@example.com"));
        // The row now shows the new address, so tapping that text opens the editor again.
        assertTrue(waitFor(() -> find(main, R.id.fieldTextInputEditText) != null));
        AppDriver.type(main, R.id.fieldTextInputEditText, "anna.n@example.com");
        AppDriver.clickMenu(main, R.id.action_save);
        assertTrue(waitFor(() -> find(main, R.id.fieldTextInputEditText) == null && screen(main).contains("anna.n@example.com")));
    }

    @Test
    public void emptyMandatoryFieldIsRefused() {
        openEmail();
        // An empty string stands for a cleared mandatory field.
        AppDriver.type(main, R.id.fieldTextInputEditText, "");
        AppDriver.clickMenu(main, R.id.action_save);
        // Checked without waiting: the error must be on screen right after the save tap, before
        // any server round trip.
        assertTrue(screen(main).contains(app().getString(R.string.error_message_mandatory_field)));
        // The editor stays open after the refusal.
        assertNotNull(find(main, R.id.fieldTextInputEditText));
        // The refused value was never stored in the session user.
        assertEquals("anna@example.com", UserSession.getUser().getEmail());
    }

    @Test
    public void logOutAfterConfirmingReturnsToLogin() {
        // a push token is stored, so logging out deregisters it first
        app().getSharedPreferences("member_preferences", Context.MODE_PRIVATE).edit().putString("device_token", "device-1").commit();
        main = AppDriver.signIn("anna", "anna-pass1");
        assertTrue(AppDriver.openEntry(main, "Settings"));
        assertTrue(waitFor(() -> find(main, R.id.userFieldsContainer) != null));
        AppDriver.clickMenu(main, R.id.action_logout);
        assertTrue(screen(main).contains(app().getString(R.string.alertMessage_settings_logout)));
        // button1 is the dialog's positive button, so this confirms the logout.
        assertTrue(AppDriver.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1)));
        // follow returns the next activity started. The splash comes first, and the login screen
        // follows it.
        assertTrue(follow() instanceof SplashActivity);
        // the server had the token (registered by the main screen) and dropped it
        assertEquals(Boolean.TRUE, new ViewModelProvider((FragmentActivity) main).get(MainViewModel.class).getDeleteDeviceTokenResult().getValue().getData());
        // Logout has cleared the session's user.
        assertFalse(UserSession.hasUser());
        assertTrue(follow() instanceof MemberLoginActivity);
    }
}
