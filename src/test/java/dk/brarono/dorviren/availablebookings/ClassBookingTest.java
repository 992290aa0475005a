package dk.brarono.dorviren.availablebookings;

import static com.dorviren.genericapp.AppDriver.click;
import static com.dorviren.genericapp.AppDriver.screen;
import static com.dorviren.genericapp.AppDriver.texts;
import static com.dorviren.genericapp.AppDriver.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviren.genericapp.AppDriver;
import com.dorviren.genericapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.session.PreferenceHelper;
import dk.dorviren.entities.config.Feature;

/** Class search and booking, through the drawer's booking screen and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ClassBookingTest {

    private Activity main;

    @Before
    public void setUp() {
        AppDriver.startBackend();
        main = AppDriver.signIn("anna", "anna-pass1");
    }

    @After
    public void tearDown() {
        AppDriver.stopBackend();
    }

    /** Opens the drawer's BOOKING entry and waits for its first class list. */
    private AvailableBookingsFragment openBooking() {
        List<Feature.Type> types = new ArrayList<>();
        for (Feature feature : PreferenceHelper.getInstance().getConfiguration().getFeatures()) {
            if (feature.getType() != null && feature.getType().isMenuItem() && feature.getType() != Feature.Type.APP_SWITCHER_MEMBER) {
                types.add(feature.getType());
            }
        }
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        RecyclerView items = main.findViewById(R.id.rvNavigationItems);
        assertTrue(waitFor(() -> items.getChildCount() == types.size()));
        assertTrue(click(items.getChildAt(types.indexOf(Feature.Type.BOOKING))));
        assertTrue(waitFor(() -> shown() instanceof AvailableBookingsFragment));
        return (AvailableBookingsFragment) shown();
    }

    private Fragment shown() {
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void probe() {
        AvailableBookingsFragment fragment = openBooking();
        waitFor(() -> false);
        System.out.println("SCREEN " + screen(main));
        java.util.List<dk.dorviren.entities.ActivityClass> l = new androidx.lifecycle.ViewModelProvider((FragmentActivity) main).get(shared.app.presentation.viewmodel.ClassesViewModel.class).getClassesResult().getValue().getData();
        System.out.println("NOW " + new java.util.Date() + " " + java.util.TimeZone.getDefault().getID() + " n=" + l.size());
        for (int i = 0; i < 8 && i < l.size(); i++) System.out.println("CLS " + l.get(i).getStartDate() + " " + l.get(i).getName() + " " + l.get(i).getAvailabilityStatus());
    }
}
