/*
 * Signs in and lists the centres of the member's own country, then picks another country in the
 * settings and switches back. Each pick must store the country code in PreferenceHelper and change
 * the centres list with it. pickCountry drives the settings entry and the country screen it opens.
 * The test reopens the Centres entry after each pick, so the list is loaded again.
 */
package dk.brarono.dorviren.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.dorviren.genericapp.AppDriver;
import com.dorviren.genericapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.PreferenceHelper;
import dk.brarono.dorviren.ViewIds;
import dk.brarono.dorviren.ui.centers.ClubsFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class CountriesActivityTest {

    @Before
    public void setUp() {
        AppDriver.startBackend();
    }

    @After
    public void tearDown() {
        AppDriver.stopBackend();
    }

    @Test
    public void pickedCountryIsStoredAndItsCentresListed() {
        Activity main = AppDriver.signIn("anna", "anna-pass1");
        // her country's centres, under the screen's own title and drawer button
        assertTrue(AppDriver.openEntry(main, "Centres"));
        assertTrue(AppDriver.waitFor(() -> ClubsFragmentTest.names(main).contains("Harbour Fitness")));
        // The toolbar belongs to the main activity and shows the current screen's title and the
        // drawer's navigation icon.
        Toolbar toolbar = (Toolbar) AppDriver.find(main, ViewIds.toolbar);
        assertEquals("Centres", String.valueOf(toolbar.getTitle()));
        assertNotNull(toolbar.getNavigationIcon());

        pickCountry(main, "Sweden");
        // Picking Sweden stores the code SE.
        assertEquals("SE", PreferenceHelper.getInstance().getCountryCode());
        assertTrue(AppDriver.openEntry(main, "Centres"));
        // Both conditions are needed: the old country's centre must be gone, not just the new one
        // present.
        assertTrue(AppDriver.waitFor(() -> ClubsFragmentTest.names(main).contains("Malmö Fitness")
                && !ClubsFragmentTest.names(main).contains("Harbour Fitness")));

        pickCountry(main, "Denmark");
        assertTrue(AppDriver.openEntry(main, "Centres"));
        assertTrue(AppDriver.waitFor(() -> ClubsFragmentTest.names(main).contains("Harbour Fitness")
                && !ClubsFragmentTest.names(main).contains("Malmö Fitness")));
    }

    /** Picks the country in the settings' country list, which closes. */
    private static void pickCountry(Activity main, String name) {
        assertTrue(AppDriver.openEntry(main, "Settings"));
        // Clicking inside waitFor retries until the country item exists and the click succeeds.
        assertTrue(AppDriver.waitFor(() -> AppDriver.click(main, ViewIds.userCountryItem)));
        Activity countries = AppDriver.follow();
        ViewGroup list = countries.findViewById(R.id.list);
        View country = null;
        // Scans every row and keeps the last one whose texts contain the name; country stays null
        // if no row matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(name)) {
                country = list.getChildAt(i);
            }
        }
        assertTrue(AppDriver.click(country));
        // The country screen finishes itself once a country is picked.
        assertTrue(countries.isFinishing());
    }
}
