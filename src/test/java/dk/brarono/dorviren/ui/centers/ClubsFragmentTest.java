/*
 * Tests the centres screen: sorting, search, the map and opening a centre's details, all against a
 * running backend. The static helpers read the list through its CentersAdapter rather than from
 * row views, so they see every centre, including rows that are off screen. openCentres waits until
 * the first centres arrive, names reads them in order, and openDetails finds a row in the
 * adapter's current list, scrolls to it and taps it. The helpers are public and static, so other
 * tests can reach the same screen in the same way.
 */
package dk.brarono.dorviren.ui.centers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorviren.genericapp.AppDriver;
import com.dorviren.genericapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import dk.brarono.dorviren.ViewIds;
import dk.brarono.dorviren.activities.CenterDetailsActivity;
import dk.brarono.dorviren.ui.centers.list.CentersAdapter;
import dk.brarono.dorviren.ui.centers.map.CentersMapFragment;
import dk.dorviren.entities.Center;
import dk.dorviren.entities.CenterHeaderItem;
import dk.dorviren.entities.CenterListItem;

@RunWith(RobolectricTestRunner.class)
public class ClubsFragmentTest {

    @Before
    public void setUp() {
        AppDriver.startBackend();
    }

    @After
    public void tearDown() {
        AppDriver.stopBackend();
    }

    /** Opens the centres screen and waits for its list to show centres. */
    public static Activity openCentres() {
        // Starts CentersActivity directly, without signing in first.
        Activity activity = AppDriver.start(new Intent(AppDriver.app(), CentersActivity.class));
        // The adapter fills after the data loads, so the test waits until at least one name is
        // present.
        assertTrue(AppDriver.waitFor(() -> !names(activity).isEmpty()));
        return activity;
    }

    /** The names of the centres the list shows, in order (favourites first); none before it is shown. */
    public static List<String> names(Activity activity) {
        // Before the list view exists, findViewById returns null, and so does the adapter's centre
        // list while empty. Both cases give a zero-length array, so the result is an empty list
        // rather than an exception.
        RecyclerView list = activity.findViewById(ViewIds.centersList);
        List<Center> centers = list == null ? null : ((CentersAdapter) list.getAdapter()).getCenters();
        String[] names = new String[centers == null ? 0 : centers.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = centers.get(i).getName();
        }
        return Arrays.asList(names);
    }

    private static CentersAdapter adapter(Activity activity) {
        // Unlike names, this cast assumes the list is already shown.
        return (CentersAdapter) ((RecyclerView) activity.findViewById(ViewIds.centersList)).getAdapter();
    }

    /** Taps the list's last row of the named centre and returns the details screen it opens. */
    public static Activity openDetails(Activity activity, String name) {
        RecyclerView list = activity.findViewById(ViewIds.centersList);
        // The current list mixes header items with centre rows, so positions count headers as
        // well.
        List<CenterListItem> items = adapter(activity).getCurrentList();
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            // Headers are skipped before getCenter is called. Every match overwrites position, so
            // the last matching row wins, as the Javadoc says.
            if (!(items.get(i) instanceof CenterHeaderItem) && name.equals(items.get(i).getCenter().getName())) {
                position = i;
            }
        }
        // If no row matches, position stays -1 and the lookup further down finds no holder.
        list.scrollToPosition(position);
        // Scrolling only takes effect once the main looper runs, and only then is a view holder
        // bound for the position.
        AppDriver.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Activity details = AppDriver.follow();
        assertTrue(details instanceof CenterDetailsActivity);
        return details;
    }

    @Test
    public void listSortsByNameAndByDistanceFromTheDevice() {
        // Permission and a last known GPS fix at latitude 55.704, longitude 13.19 must both be in
        // place before the screen opens, so that distance sorting has a device location.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location lund = new Location(LocationManager.GPS_PROVIDER);
        lund.setLatitude(55.704);
        lund.setLongitude(13.19);
        lund.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) AppDriver.app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, lund);
        Activity activity = openCentres();
        // The default order is alphabetical by name.
        assertEquals(Arrays.asList("Aarhus City Fitness", "Harbour Fitness", "Lund Fitness", "Malmö Fitness",
                "Nørrebro Fitness"), names(activity));

        ((ViewGroup) activity.findViewById(R.id.segmentedButtonGroup)).getChildAt(1).performClick();
        // After the second segment is tapped, the order is nearest first from the fix set above.
        // The change arrives asynchronously, hence waitFor.
        List<String> byDistance = Arrays.asList("Lund Fitness", "Malmö Fitness", "Harbour Fitness", "Nørrebro Fitness",
                "Aarhus City Fitness");
        // The message shows the list as it stood when the assertion ran, to help when the wait
        // times out.
        assertTrue(names(activity).toString(), AppDriver.waitFor(() -> byDistance.equals(names(activity))));
    }

    @Test
    public void searchFiltersByNameOrAddress() {
        Activity activity = openCentres();
        ((SearchView) activity.findViewById(ViewIds.searchView)).setQuery("gade", false);
        // "gade" matches these three centres, whether the match is in the name or the address.
        List<String> matches = Arrays.asList("Aarhus City Fitness", "Harbour Fitness", "Nørrebro Fitness");
        assertTrue(names(activity).toString(), AppDriver.waitFor(() -> matches.equals(names(activity))));
    }

    @Test
    public void searchFindsTheCentreAgainAfterATypoIsCorrected() {
        Activity activity = openCentres();
        SearchView search = activity.findViewById(ViewIds.searchView);
        search.setQuery("Lundx", false);
        // A query that matches nothing must empty the list.
        assertTrue(names(activity).toString(), AppDriver.waitFor(() -> names(activity).isEmpty()));
        search.setQuery("Lund", false);
        List<String> matches = Arrays.asList("Lund Fitness");
        // Correcting the query brings the centre back, so the earlier empty result does not stick.
        assertTrue(names(activity).toString(), AppDriver.waitFor(() -> matches.equals(names(activity))));
    }

    @Test
    public void mapHasAMarkerPerCentre() {
        Activity activity = openCentres();
        ((ViewPager) activity.findViewById(ViewIds.viewPager)).setCurrentItem(1);
        // The centres screen is the fragment in the activity's container. The map lives among its
        // child fragments, behind the view pager's second page.
        Fragment clubs = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
        CentersMapFragment map = null;
        for (Fragment fragment : clubs.getChildFragmentManager().getFragments()) {
            if (fragment instanceof CentersMapFragment) {
                map = (CentersMapFragment) fragment;
            }
        }
        // A final copy, so the lambda can capture it.
        CentersMapFragment shown = map;
        // One marker for each of the five centres, once the map has placed them.
        assertTrue(AppDriver.waitFor(() -> CentersMapFragment.getMarkerCenters(shown).size() == 5));
    }

    @Test
    public void detailsShowTheCentre() {
        // openDetails fails unless the tap opens CenterDetailsActivity.
        Activity details = openDetails(openCentres(), "Aarhus City Fitness");
        List<String> texts = AppDriver.screen(details);
        assertTrue(texts.toString(), texts.contains("Aarhus City Fitness"));
        // The address shows as a single text with a line break between street and postcode.
        assertTrue(texts.toString(), texts.contains("Søndergade 40\n8000 Aarhus C"));
        assertTrue(texts.toString(), texts.contains("+45 70 10 20 03"));
        assertTrue(texts.toString(), texts.contains("aarhus@example.com"));
        assertTrue(texts.toString(), texts.contains("06:00 - 22:00"));
    }
}
