package dk.brarono.dorviren.history;

import static com.dorviren.genericapp.AppDriver.screen;
import static com.dorviren.genericapp.AppDriver.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dorviren.genericapp.AppDriver;
import com.dorviren.genericapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The training history of anna (stand-in server): visits summary and past sessions. */
@RunWith(RobolectricTestRunner.class)
public class TrainingOverviewFragmentTest {

    @Before
    public void setUp() {
        AppDriver.startBackend();
    }

    @After
    public void tearDown() {
        AppDriver.stopBackend();
    }

    @Test
    public void showsVisitsAndSessionsOfTheMembersHistory() {
        Activity main = AppDriver.signIn("anna", "anna-pass1");
        assertTrue(AppDriver.openEntry(main, "Training"));
        assertTrue(waitFor(() -> AppDriver.shownFragment(main) instanceof TrainingOverviewFragment));
        // Visits: Spinning is her most frequent class (3 of 7 attended)
        TextView popular = main.findViewById(R.id.popularActivity);
        assertTrue(waitFor(() -> "Spinning".contentEquals(popular.getText())));
        // Activities: her latest session first, Yoga at her home centre, attended
        assertTrue(waitFor(() -> String.join("|", screen(main)).contains("Yoga|Harbour Fitness|Show")));
    }
}
