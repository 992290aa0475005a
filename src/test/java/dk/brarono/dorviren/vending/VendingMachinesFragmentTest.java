package dk.brarono.dorviren.vending;

import static com.dorviren.genericapp.AppDriver.app;
import static com.dorviren.genericapp.AppDriver.screen;
import static com.dorviren.genericapp.AppDriver.texts;
import static com.dorviren.genericapp.AppDriver.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dorviren.genericapp.AppDriver;
import com.dorviren.genericapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import dk.brarono.dorviren.widgets.SliderView;

/** Buying from a vending machine at anna's centre (stand-in server). */
@RunWith(RobolectricTestRunner.class)
public class VendingMachinesFragmentTest {

    @Before
    public void setUp() {
        AppDriver.startBackend();
    }

    @After
    public void tearDown() {
        AppDriver.stopBackend();
    }

    @Test
    public void choosingAMachineAndSwipingBuysAndConfirms() {
        Activity main = AppDriver.signIn("anna", "anna-pass1");
        // the machines of her home centre
        SliderView slider = openAndPick(main, "Towel dispenser");
        swipe(main, slider);
        String confirmation = app().getString(R.string.labelText_vending_confirmationTitle);
        assertTrue(waitFor(() -> screen(main).contains(confirmation)));
        assertTrue(AppDriver.clickText(app().getString(R.string.button_title_done)));
        assertFalse(screen(main).contains(confirmation));
        // another screen and back: the machines again, and no purchase confirmed
        assertTrue(AppDriver.openEntry(main, "Training"));
        assertTrue(AppDriver.openEntry(main, "Vending machines"));
        ViewGroup machines = main.findViewById(R.id.vendingMachinesList);
        assertTrue(waitFor(() -> texts(machines).contains("Towel dispenser")));
        assertFalse(screen(main).contains(confirmation));
    }

    @Test
    public void theSliderComesUpAgainAfterAnotherScreen() {
        Activity main = AppDriver.signIn("anna", "anna-pass1");
        openAndPick(main, "Towel dispenser");
        // another screen and back, without buying: choosing a machine shows the slider again
        assertTrue(AppDriver.openEntry(main, "Training"));
        openAndPick(main, "Shake bar");
    }

    /** Opens the machines from the drawer, picks the named one and waits for its slider. */
    private static SliderView openAndPick(Activity main, String machine) {
        assertTrue(AppDriver.openEntry(main, "Vending machines"));
        ViewGroup list = main.findViewById(R.id.vendingMachinesList);
        assertTrue(waitFor(() -> texts(list).contains(machine)));
        assertTrue(AppDriver.clickText(machine));
        SliderView slider = main.findViewById(R.id.slider);
        assertTrue(waitFor(slider::isShown));
        return slider;
    }

    /**
     * Waits for the drawer to close (its animation does not run here) and the slider to come up,
     * then drags across the window from the thumb past the track's end.
     */
    private static void swipe(Activity activity, SliderView slider) {
        ((DrawerLayout) activity.findViewById(R.id.drawerLayout)).closeDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] at = new int[2];
        slider.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        float y = at[1] + slider.getHeight() / 2f;
        float x = at[0] + slider.getPaddingLeft() + slider.getThumbSize() / 2f;
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x + step * slider.getWidth() / 8f, y, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x + slider.getWidth(), y, 0));
        AppDriver.idle();
    }
}
