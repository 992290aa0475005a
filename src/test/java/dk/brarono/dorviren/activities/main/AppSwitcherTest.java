package dk.brarono.dorviren.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dorviren.genericapp.AppDriver;
import com.dorviren.genericapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/** The configuration's app switcher (stand-in server: "Staff app", com.example.staffapp) in the drawer. */
@RunWith(RobolectricTestRunner.class)
public class AppSwitcherTest {

    @Before
    public void setUp() {
        AppDriver.startBackend();
    }

    @After
    public void tearDown() {
        AppDriver.stopBackend();
    }

    @Test
    public void drawerButtonStartsTheInstalledApp() {
        ComponentName staffApp = new ComponentName("com.example.staffapp", "com.example.staffapp.StartActivity");
        ShadowPackageManager packages = shadowOf(AppDriver.app().getPackageManager());
        packages.addActivityIfNotPresent(staffApp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(staffApp, launcher);

        Activity main = AppDriver.signIn("anna", "anna-pass1");
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(Gravity.START, false);
        View drawer = (View) main.findViewById(R.id.rvNavigationItems).getParent();
        View button = drawer.findViewById(R.id.buttonBottom);
        assertTrue(AppDriver.waitFor(() -> button.isShown()));
        assertEquals("Staff app", ((TextView) button.findViewById(R.id.buttonBottomText)).getText().toString());
        for (int tap = 0; tap < 2; tap++) {
            assertTrue(AppDriver.click(button));
            Intent started = AppDriver.nextStarted();
            assertEquals(staffApp, started.getComponent());
            AppDriver.comeBack(main);
        }
    }
}
