package dk.brarono.dorviren.booking.dashboard;

import static com.dorviren.genericapp.AppDriver.click;
import static com.dorviren.genericapp.AppDriver.screen;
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

/** The member's dashboard, through the drawer's DASHBOARD entry and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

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

    private MemberDashboardFragment openDashboard() {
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
        System.out.println("TYPES " + types + " SHOWN " + shown());
        assertTrue(click(items.getChildAt(types.indexOf(Feature.Type.DASHBOARD))));
        assertTrue(waitFor(() -> shown() instanceof MemberDashboardFragment));
        return (MemberDashboardFragment) shown();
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
        openDashboard();
        waitFor(() -> false);
        System.out.println("SCREEN " + screen(main));
    }
}
