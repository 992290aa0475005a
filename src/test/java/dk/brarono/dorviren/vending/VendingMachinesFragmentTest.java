package dk.brarono.dorviren.vending;

import static com.dorviren.genericapp.AppDriver.app;
import static com.dorviren.genericapp.AppDriver.screen;
import static com.dorviren.genericapp.AppDriver.texts;
import static com.dorviren.genericapp.AppDriver.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dorviren.genericapp.AppDriver;
import com.dorviren.genericapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertTrue(AppDriver.openEntry(main, "Vending machines"));
        ViewGroup list = main.findViewById(R.id.vendingMachinesList);
        // the machines of her home centre
        assertTrue(waitFor(() -> texts(list).contains("Towel dispenser")));
        assertTrue(AppDriver.clickText("Towel dispenser"));
        SliderView slider = main.findViewById(R.id.slider);
        assertTrue(waitFor(slider::isShown));
        swipe(slider);
        String confirmation = app().getString(R.string.labelText_vending_confirmationTitle);
        assertTrue(waitFor(() -> screen(main).contains(confirmation)));
    }

    /** Drags the thumb from the start of the track past its end. */
    private static void swipe(SliderView slider) {
        long down = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        float x = slider.getPaddingLeft() + slider.getThumbSize() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            slider.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x + step * slider.getWidth() / 8f, y, 0));
        }
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x + slider.getWidth(), y, 0));
        AppDriver.idle();
    }
}
