/*
 * Exercises the member dashboard through the drawer and on-screen taps. openDashboard opens the
 * entry by its configured name and closes the drawer. The tests then count booking and favourite
 * rows by walking the window's view tree and read the shown texts through screen. All waits go
 * through await, which fails with the shown fragment and the screen texts. The tests cover
 * cancelling a booking, running and deleting a favourite search, and reading and deleting
 * messages. Where a reply has to finish first, they read the view model's result.
 */
package dk.brarono.dorviren.booking.dashboard;

import static com.dorviren.genericapp.AppDriver.app;
import static com.dorviren.genericapp.AppDriver.click;
import static com.dorviren.genericapp.AppDriver.clickText;
import static com.dorviren.genericapp.AppDriver.screen;
import static com.dorviren.genericapp.AppDriver.shownFragment;
import static com.dorviren.genericapp.AppDriver.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorviren.genericapp.AppDriver;
import com.dorviren.genericapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.centers.viewmodel.FavouritesViewModel;
import app.core.messages.viewmodel.MessagesViewModel;
import app.dashboard.booking.BookingItemView;
import app.session.PreferenceHelper;
import dk.brarono.dorviren.availablebookings.AvailableBookingsFragment;
import dk.brarono.dorviren.views.FavoriteSearchItemView;
import dk.dorviren.data.remote.resource.ResourceStatus;
import dk.dorviren.entities.config.Feature;

/**
 * The member's dashboard (the drawer's DASHBOARD entry), its bookings, favourite searches and
 * messages, through the real fragments and the stand-in server. Seed member anna has 3 upcoming
 * bookings, 1 favourite search (Cardio) and 3 unread messages, the newest "Your payment".
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Set by sign-in before each test; the helpers read views through it.
     */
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
        // Opens every feature of type DASHBOARD by the name the configuration gives it. If there
        // is none, the await below fails.
        for (Feature feature : PreferenceHelper.getInstance().getConfiguration().getFeatures()) {
            if (feature.getType() == Feature.Type.DASHBOARD) {
                assertTrue(AppDriver.openEntry(main, feature.getName()));
            }
        }
        await(() -> shownFragment(main) instanceof MemberDashboardFragment);
        // the drawer closes with an animation, which does not run here
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).closeDrawer(GravityCompat.START, false);
        // The cast holds because the await above has just checked the type.
        return (MemberDashboardFragment) shownFragment(main);
    }

    /**
     * Collects matching views depth-first into out. The children of a matching view are not
     * searched.
     */
    private static <T extends View> List<T> rows(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
        return out;
    }

    private List<BookingItemView> bookings() {
        // The bookings are all BookingItemView instances anywhere in the window, not only in one
        // list.
        return rows(main.getWindow().getDecorView(), BookingItemView.class, new ArrayList<>());
    }

    private List<FavoriteSearchItemView> favourites() {
        return rows(main.getWindow().getDecorView(), FavoriteSearchItemView.class, new ArrayList<>());
    }

    /** Waits for the condition; a failure tells what the screen shows. */
    private void await(java.util.function.BooleanSupplier condition) {
        // The failure message is built after the wait, so it shows the screen as it was when
        // waiting ended.
        boolean held = waitFor(condition);
        assertTrue("shown: " + shownFragment(main) + " " + screen(main), held);
    }

    private void back() {
        main.onBackPressed();
        // Runs the queued work so the previous screen is back before the caller checks.
        AppDriver.idle();
    }

    @Test
    public void listsTheBookingsFavouritesAndLatestUnreadMessage() {
        openDashboard();
        await(() -> bookings().size() == 3 && favourites().size() == 1
                && screen(main).contains("Read all messages (3 unread)"));
        // The class names, the favourite's name and the newest message title must all be on
        // screen.
        assertTrue(screen(main).containsAll(Arrays.asList("Yoga", "Zumba", "Pilates", "Cardio", "Your payment")));
        // the member's own bookings show the class list's status of a booked class
        for (BookingItemView row : bookings()) {
            // Each booking row's seats text must equal the booked status string.
            assertTrue(app().getString(R.string.class_booked_status_booked).contentEquals(row.getSeats().getText()));
        }
    }

    @Test
    public void cancelsABooking() {
        openDashboard();
        await(() -> bookings().size() == 3);
        // The first row's class name is kept to check that it leaves the screen.
        String name = bookings().get(0).getTeamClass().getText().toString();
        assertTrue(click(bookings().get(0).getActionsButton()));
        // The actions button opens a menu, and its cancel item asks for a yes.
        assertTrue(clickText(app().getString(R.string.alertTitle_staff_availableBooking_cancel)));
        assertTrue(clickText(app().getString(R.string.button_title_yes)));
        // Waits until one booking row fewer is shown.
        await(() -> bookings().size() == 2);
        assertFalse(screen(main).contains(name));
    }

    @Test
    public void runsAndDeletesAFavouriteSearch() {
        openDashboard();
        await(() -> favourites().size() == 1);
        // Tapping the favourite runs its saved search on the booking screen.
        assertTrue(click(favourites().get(0)));
        // the class search runs with the favourite's filters: Cardio at Harbour Fitness, Mon and Wed,
        // late morning, which the seed's schedule has none of
        await(() -> shownFragment(main) instanceof AvailableBookingsFragment
                && screen(main).containsAll(Arrays.asList("Harbour Fitness", "Mon, Wed", app().getString(R.string.text_noon), app().getString(R.string.classes_empty))));
        // the first back closes the filter panel, the second returns to the dashboard
        back();
        // Waits until the panel's centre summary is no longer on screen.
        await(() -> !screen(main).contains("Harbour Fitness"));
        back();
        await(() -> shownFragment(main) instanceof MemberDashboardFragment && favourites().size() == 1);
        // actionsButton is the favourite row's own menu button.
        assertTrue(click(favourites().get(0).actionsButton));
        assertTrue(clickText(app().getString(R.string.alertTitle_dashboard_deleteFavourite)));
        assertTrue(clickText(app().getString(R.string.button_title_yes)));
        FavouritesViewModel model = new ViewModelProvider((FragmentActivity) main).get(FavouritesViewModel.class);
        // The data must be loaded and empty, not merely null.
        await(() -> model.getFavourites().getValue().getData() != null && model.getFavourites().getValue().getData().isEmpty());
        assertTrue(favourites().isEmpty());
    }

    @Test
    public void opensAMessageWhichIsThenRead() {
        openDashboard();
        await(() -> screen(main).contains("Your payment"));
        assertTrue(clickText("Your payment"));
        await(() -> shownFragment(main) instanceof MessageDetailsFragment);
        assertTrue(screen(main).contains("Your payment for this month was received."));
        MessagesViewModel model = new ViewModelProvider((FragmentActivity) main).get(MessagesViewModel.class);
        // Waits for the mark-as-read call to succeed before going back.
        await(() -> model.getMarkAsReadResult().getValue().getStatus() == ResourceStatus.SUCCESS);
        back();
        // the dashboard now shows the next unread message
        await(() -> screen(main).contains("Read all messages (2 unread)"));
        // The next unread message now appears on the dashboard.
        assertTrue(screen(main).contains("Holiday opening hours"));
    }

    @Test
    public void deletesAMessage() {
        openDashboard();
        // Retried until the link with the unread count is shown and tapped.
        await(() -> clickText("Read all messages (3 unread)"));
        // The list counts as loaded once the last of the three seed messages is shown.
        await(() -> shownFragment(main) instanceof MessagesListFragment && screen(main).contains("New spinning bikes"));
        // One snapshot of the screen texts, so the order checks compare positions in the same
        // list.
        List<String> shown = screen(main);
        // newest first
        assertTrue(shown.indexOf("Your payment") < shown.indexOf("Holiday opening hours"));
        assertTrue(shown.indexOf("Holiday opening hours") < shown.indexOf("New spinning bikes"));
        assertTrue(clickText("Holiday opening hours"));
        await(() -> shownFragment(main) instanceof MessageDetailsFragment);
        // The options action leads to a confirmation, and yes deletes the open message.
        AppDriver.clickMenu(main, R.id.action_options);
        assertTrue(clickText(app().getString(R.string.button_title_yes)));
        // Back on the list, the deleted title must be gone while another message remains.
        await(() -> shownFragment(main) instanceof MessagesListFragment && screen(main).contains("Your payment")
                && !screen(main).contains("Holiday opening hours"));
        // another message opens after the delete
        assertTrue(clickText("Your payment"));
        await(() -> shownFragment(main) instanceof MessageDetailsFragment);
        assertTrue(screen(main).contains("Your payment for this month was received."));
        back();
        // Back from the details returns to the message list, not the dashboard.
        await(() -> shownFragment(main) instanceof MessagesListFragment);
        // the empty view, shown once no message is left, has its text
        assertTrue(app().getString(R.string.emptyText_no_messages).contentEquals(
                ((android.widget.TextView) shownFragment(main).requireView().findViewById(R.id.emptyTextView)).getText()));
    }
}
