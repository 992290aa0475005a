/*
 * Signs in, opens one centre's details from the centres list and taps the favourite menu action
 * twice. The test checks through UserSession that centre id 3 is added to, then removed from, the
 * member's preferred centres. The server is started before each test and stopped after it.
 */
package dk.brarono.dorviren.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorviren.genericapp.AppDriver;
import com.dorviren.genericapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.UserSession;
import dk.brarono.dorviren.ui.centers.ClubsFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class CenterDetailsActivityTest {

    @Before
    public void setUp() {
        AppDriver.startBackend();
    }

    @After
    public void tearDown() {
        AppDriver.stopBackend();
    }

    @Test
    public void starMakesThePreferredCentreAndBack() {
        Activity main = AppDriver.signIn("anna", "anna-pass1");
        assertTrue(AppDriver.openEntry(main, "Centres"));
        assertTrue(AppDriver.waitFor(() -> ClubsFragmentTest.names(main).contains("Aarhus City Fitness")));
        Activity details = ClubsFragmentTest.openDetails(main, "Aarhus City Fitness");

        AppDriver.clickMenu(details, R.id.action_favorite);
        // Polled because the session changes only after the server answers; 3 is the id this test
        // expects for the opened centre.
        assertTrue(AppDriver.waitFor(() -> UserSession.getUser().getPreferredCenterIds().contains(3)));
        AppDriver.clickMenu(details, R.id.action_favorite);
        assertTrue(AppDriver.waitFor(() -> !UserSession.getUser().getPreferredCenterIds().contains(3)));
    }
}
