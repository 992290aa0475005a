/*
 * Drives the class booking screen through its real views and view models. Each test starts the
 * backend and signs in the seed member, then opens the drawer's booking entry and works through
 * the filter panel, the pickers, the row menus and the details screens. Private helpers find views
 * by walking view trees and wait with waitFor until a condition holds. follow and comeBack move
 * into and out of activities the app starts. The state the tests share is the signed-in activity
 * in main, the activity-scoped view models and the SearchManager's current search. Some tests edit
 * that search directly and then apply it from the panel.
 */
package dk.brarono.dorviren.availablebookings;

import static com.dorviren.genericapp.AppDriver.app;
import static com.dorviren.genericapp.AppDriver.click;
import static com.dorviren.genericapp.AppDriver.follow;
import static com.dorviren.genericapp.AppDriver.texts;
import static com.dorviren.genericapp.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviren.genericapp.AppDriver;
import com.dorviren.genericapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.centers.viewmodel.FavouritesViewModel;
import app.session.FormatUtils;
import app.session.PreferenceHelper;
import dk.brarono.dorviren.ViewIds;
import dk.brarono.dorviren.activities.ActivityClassDetailsActivity;
import dk.brarono.dorviren.activities.ActivityDetailsActivity;
import dk.brarono.dorviren.activities.SearchItemSelectorActivity;
import dk.brarono.dorviren.booking.dashboard.MemberDashboardFragment;
import dk.dorviren.data.remote.resource.ResourceStatus;
import dk.dorviren.entities.ActivityClass;
import dk.dorviren.entities.Search;
import dk.dorviren.entities.SearchManager;
import dk.dorviren.entities.SimplePerson;
import dk.dorviren.entities.config.Feature;
import dk.dorviren.entities.config.TimeStamp;
import shared.app.presentation.viewmodel.ClassesViewModel;

/** Class search and booking, from the drawer's booking screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ClassBookingTest {

    /**
     * Set by sign-in before every test; all helpers look up views and get activity-scoped view
     * models through it, so it must be set before any test body runs.
     */
    private Activity main;

    /**
     * Runs before every test, so each one starts signed in on a freshly started backend.
     */
    @Before
    public void setUp() {
        AppDriver.startBackend();
        main = AppDriver.signIn("anna", "anna-pass1");
    }

    /**
     * Stops the backend after each test, so the next test starts its own.
     */
    @After
    public void tearDown() {
        AppDriver.stopBackend();
    }

    @Test
    public void filterSetThroughItsPickerShowsOnlyMatchingClasses() {
        openBooking();
        openFilter();
        pickCentre("Harbour Fitness");
        // The summary already shows the picked centre while the edit is still unapplied.
        assertEquals("Harbour Fitness", summary(ViewIds.centerText));
        // tapping the dimmed background discards the edit, and the panel shows it gone
        assertTrue(click(main.findViewById(ViewIds.viewFilter).findViewById(ViewIds.filterBackground)));
        openFilter();
        // After the discard, the summary shows the centre list's title string again instead of the
        // discarded centre.
        assertEquals(app().getString(R.string.viewTitle_centerList), summary(ViewIds.centerText));
        pickCentre("Harbour Fitness");
        applyFilter();
        // The non-empty check keeps allMatch from passing on an empty list. The rows are read
        // again on each retry, because they are rebound when the filtered reply lands.
        assertTrue(waitFor(() -> !rowTexts(ViewIds.centerText).isEmpty() && rowTexts(ViewIds.centerText).stream().allMatch("Harbour Fitness"::equals)));
        // Reads the activity's ClassesViewModel, so the check covers every class in the reply,
        // including rows that were never laid out on screen.
        List<ActivityClass> found = new ViewModelProvider((FragmentActivity) main).get(ClassesViewModel.class).getClassesResult().getValue().getData();
        assertTrue(found.stream().allMatch(c -> c.getCenter().getId() == 1));
    }

    @Test
    public void infoInTheActivitiesPickerOpensTheActivityDetails() {
        openBooking();
        openFilter();
        // Opens the activities picker in its own activity, which follow then returns.
        assertTrue(click(main.findViewById(ViewIds.activityLayout)));
        Activity picker = follow();
        // Retried until the group's text is on screen. tapText returns false until then, and the
        // tap opens that group's dialog.
        assertTrue(waitFor(() -> tapText(picker.getWindow().getDecorView(), "Dance")));
        // The dialog is outside the picker's view tree, so its row container is reached through
        // the latest dialog.
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.activity_item_container);
        View info = null;
        // Keeps the info icon of the last row whose texts include the class name.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("Zumba")) {
                info = rows.getChildAt(i).findViewById(R.id.infoIcon);
            }
        }
        assertTrue(click(info));
        Activity details = follow();
        assertTrue(details instanceof ActivityDetailsActivity);
        // The details screen must show both the class name and its description among its texts.
        assertTrue(AppDriver.screen(details).containsAll(Arrays.asList("Zumba", "Latin-inspired dance fitness.")));
    }

    @Test
    public void groupSelectionCancelledInItsDialogIsNotSavedByTheNext() {
        openBooking();
        openFilter();
        assertTrue(click(main.findViewById(ViewIds.activityLayout)));
        Activity picker = follow();
        View root = picker.getWindow().getDecorView();
        // Waits until the picker's list has bound the group's row.
        assertTrue(waitFor(() -> groupRow(root, "Dance") != null));
        // Snapshot of the row's texts before any choice is made, compared with the reopened picker
        // at the end.
        List<String> unselected = texts(groupRow(root, "Dance"));
        // all of Dance selected in its dialog, then cancelled
        assertTrue(tapText(root, "Dance"));
        AlertDialog dance = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(click(((ViewGroup) dance.findViewById(R.id.activity_item_container)).getChildAt(0)));
        assertTrue(click(dance.getButton(AlertDialog.BUTTON_NEGATIVE)));
        // another group's dialog closed with Done
        assertTrue(tapText(root, "Strength"));
        // Done on a different group saves that group's dialog. The cancelled choice in the first
        // group must not be saved along with it.
        assertTrue(click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE)));
        // Back leaves the picker, and comeBack returns to main so the panel can be used again.
        picker.onBackPressed();
        AppDriver.comeBack(main);
        // opened again, the picker shows Dance as it was
        assertTrue(click(main.findViewById(ViewIds.activityLayout)));
        // A new picker activity, so its rows show what the picker reads on opening, not the
        // earlier views.
        View again = follow().getWindow().getDecorView();
        assertTrue(waitFor(() -> groupRow(again, "Dance") != null));
        assertEquals(unselected, texts(groupRow(again, "Dance")));
    }

    /** The activities picker's row of this group, or null. */
    private static View groupRow(View root, String group) {
        // Takes the first RecyclerView found depth-first under the root.
        RecyclerView list = find(root, RecyclerView.class);
        // Only rows laid out as children are checked. A group scrolled off screen, or a missing
        // list, also gives null.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(group)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void bookFromTheRowMenuShowsTheClassBooked() {
        openBooking();
        // The first row in scan order that shows both the class name and the centre.
        View row = row("Zumba", "Harbour Fitness");
        // The time tells this class apart from others with the same name and centre. It is used to
        // find the same row again after the list rebinds.
        String time = ((TextView) row.findViewById(ViewIds.timeText)).getText().toString();
        // The actions button opens a pop-up menu in a window of its own, which is why the item is
        // tapped through tapPopupItem.
        assertTrue(click(row.findViewById(ViewIds.actionsButton)));
        tapPopupItem(app().getString(R.string.class_booking_button_title));
        String booked = app().getString(R.string.class_booked_status_booked);
        // row is looked up again on each retry, because the earlier view may have been recycled
        // for another class once the booking reply arrived.
        assertTrue(waitFor(() -> texts(row("Zumba", "Harbour Fitness", time)).contains(booked)));
    }

    @Test
    public void fullClassOffersTheWaitingList() {
        openBooking();
        // Tuesdays and Thursdays (the weekday picker's part of the search), applied from the panel
        Search search = SearchManager.getInstance().getCurrentSearch();
        search.getDays().clear();
        search.getDays().addAll(Arrays.asList(2, 4));
        // Editing the search object alone does not run a search, so the panel is opened and
        // applied to reload the list with these days.
        openFilter();
        applyFilter();
        // Tapping the row's item layout starts the class details activity.
        assertTrue(click(row("Body Pump", "Harbour Fitness").findViewById(ViewIds.itemLayout)));
        Activity details = follow();
        assertTrue(details instanceof ActivityClassDetailsActivity);
        // A full class shows the waiting-list label once its details have loaded.
        assertTrue(waitFor(() -> buttonText(details).equals(app().getString(R.string.class_booking_waiting_list_button_title))));
        // Joining the waiting list turns the same button into the cancel-booking label.
        assertTrue(click(details.findViewById(R.id.buttonLayout)));
        assertTrue(waitFor(() -> buttonText(details).equals(app().getString(R.string.buttonTile_staff_cancelBooking))));
    }

    @Test
    public void cancelInTheClassDetailsFreesThePlace() {
        openBooking();
        // booked in its details first, and back on the list
        View row = row("Zumba", "Harbour Fitness");
        String time = text(row, ViewIds.timeText);
        String booked = app().getString(R.string.class_booked_status_booked);
        String book = app().getString(R.string.class_booking_button_title);
        String cancel = app().getString(R.string.buttonTile_staff_cancelBooking);
        // The intent is kept because the details screen's result is handed back to the list by
        // hand in backToList.
        Intent opened = openDetails(row);
        // The details activity is started from that same intent, so the intent can be passed to
        // receiveResult later.
        Activity details = AppDriver.start(opened);
        assertTrue(waitFor(() -> buttonText(details).equals(book)));
        assertTrue(click(details.findViewById(R.id.buttonLayout)));
        // Waits for the cancel label and for the button to be enabled before going back.
        assertTrue(waitFor(() -> buttonText(details).equals(cancel) && details.findViewById(R.id.buttonLayout).isEnabled()));
        backToList(opened, details);
        // After the result reaches the list, the row at the same time must show the booked status.
        assertTrue(waitFor(() -> texts(row("Zumba", "Harbour Fitness", time)).contains(booked)));
        // the booked class's details cancel it, and the list shows the place freed
        Intent reopened = openDetails(row("Zumba", "Harbour Fitness", time));
        Activity again = AppDriver.start(reopened);
        // Reopened, the details must start in the booked state with its cancel button enabled.
        assertTrue(waitFor(() -> buttonText(again).equals(cancel) && again.findViewById(R.id.buttonLayout).isEnabled()));
        assertTrue(click(again.findViewById(R.id.buttonLayout)));
        // Cancelling asks for confirmation in an alert dialog, and its positive button confirms.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(click(dialog.getButton(AlertDialog.BUTTON_POSITIVE)));
        // The button returns to the book label once the cancellation has gone through.
        assertTrue(waitFor(() -> buttonText(again).equals(book)));
        backToList(reopened, again);
        // The booked status must be gone from that row once the list has the result.
        assertTrue(waitFor(() -> !texts(row("Zumba", "Harbour Fitness", time)).contains(booked)));
    }

    /** Taps a class row; returns the intent of the details screen it starts. */
    private static Intent openDetails(View row) {
        // itemLayout is the part of the row that responds to a tap.
        assertTrue(click(row.findViewById(ViewIds.itemLayout)));
        // A one-element array lets the lambda store the intent, because a lambda cannot assign a
        // local variable.
        Intent[] opened = new Intent[1];
        // Polls nextStarted until an intent has been started; the assertion fails if none appears.
        assertTrue(waitFor(() -> (opened[0] = AppDriver.nextStarted()) != null));
        return opened[0];
    }

    /** Goes back from the details screen; the list gets its result, as Android hands it on. */
    private void backToList(Intent opened, Activity details) {
        // Back is pressed on the details screen; its result code and data are then read from its
        // shadow.
        details.onBackPressed();
        // receiveResult delivers the details screen's result code and data to main for the request
        // that matches this intent, as the framework would.
        shadowOf(main).receiveResult(opened, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        // Runs the queued main-thread work so the list reacts to the result before the caller
        // checks it.
        AppDriver.idle();
    }

    @Test
    public void favouriteStarSavesTheSearch() {
        openBooking();
        // all day (the time-of-day picker's part of the search), applied from the panel
        SearchManager.getInstance().getCurrentSearch().setTimeStamp(new TimeStamp(false, "00:00", "23:59"));
        openFilter();
        // Applying runs the class search with the all-day time stamp.
        applyFilter();
        // The panel is opened again, so the star is tapped on the search just applied.
        openFilter();
        AppDriver.clickMenu(main, R.id.action_favorite);
        // The expected toast is the add-favourite format filled with the search string.
        String added = String.format(app().getString(R.string.toast_add_favorite_format), app().getString(R.string.search));
        assertTrue(waitFor(() -> added.equals(ShadowToast.getTextOfLatestToast())));
        // loaded again, the favourite has the time of day it was starred with
        FavouritesViewModel favourites = new ViewModelProvider((FragmentActivity) main).get(FavouritesViewModel.class);
        // Favourites are loaded again and waited on, so the list read below comes from a finished
        // load.
        favourites.load(true);
        assertTrue(waitFor(() -> favourites.getFavourites().getValue().getStatus() == ResourceStatus.SUCCESS));
        List<Search> saved = favourites.getFavourites().getValue().getData();
        // The newest favourite is taken as the last in the list, and its time stamp must format as
        // the all-day text.
        assertEquals(app().getString(R.string.text_all_day), FormatUtils.formatTimeStamp(main, saved.get(saved.size() - 1).getTimeStamp()));
    }

    @Test
    public void favouriteStarAddsAndRemovesAgainAfterComingBackFromAPicker() {
        openBooking();
        openFilter();
        FavouritesViewModel favourites = new ViewModelProvider((FragmentActivity) main).get(FavouritesViewModel.class);
        // Two turns: the second add and remove run on the panel as it is after coming back from
        // the picker.
        for (int turn = 0; turn < 2; turn++) {
            tapStar(R.string.toast_add_favorite_format);
            // Waits for the favourites load to succeed between adding and removing.
            assertTrue(waitFor(() -> favourites.getFavourites().getValue().getStatus() == ResourceStatus.SUCCESS));
            tapStar(R.string.toast_remove_favorite_format);
            // the list's view is made again on coming back from the instructor picker
            assertTrue(click(main.findViewById(ViewIds.instructorLayout)));
            assertTrue(waitFor(() -> shown() instanceof SelectInstructorFragment));
            // Back leaves the picker for the class list.
            main.onBackPressed();
            // The next turn needs the list fragment shown, the panel visible and the favourites
            // load finished.
            assertTrue(waitFor(() -> shown() instanceof AvailableBookingsFragment && main.findViewById(ViewIds.viewFilter).isShown()
                    && favourites.getFavourites().getValue().getStatus() == ResourceStatus.SUCCESS));
        }
    }

    /** Taps the favourite star and waits for the toast made from this format. */
    private void tapStar(int format) {
        // The toast count is taken first, so an earlier toast with the same text cannot satisfy
        // the wait.
        int shown = ShadowToast.shownToastCount();
        String expected = String.format(app().getString(format), app().getString(R.string.search));
        AppDriver.clickMenu(main, R.id.action_favorite);
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > shown && expected.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void backClosesTheFilterPanelAndStays() {
        openBooking();
        openFilter();
        // The activity must stay open after back and its queued work, with the panel hidden and
        // the list fragment still shown.
        main.onBackPressed();
        AppDriver.idle();
        assertFalse(main.isFinishing());
        assertFalse(main.findViewById(ViewIds.viewFilter).isShown());
        assertTrue(shown() instanceof AvailableBookingsFragment);
    }

    @Test
    public void instructorIsPickedByTyping() {
        pickMetteByTyping();
        main.onBackPressed();
        // Back leaves the picker and returns to the panel.
        assertTrue(waitFor(() -> !(shown() instanceof SelectInstructorFragment)));
        assertEquals("Mette Krogh", summary(ViewIds.instructorText));
        // The current search must hold exactly one instructor, the one ticked.
        List<SimplePerson> chosen = SearchManager.getInstance().getCurrentSearch().getInstructors();
        assertEquals(1, chosen.size());
        assertEquals("Mette", chosen.get(0).getFirst_name());
        // the class search sends the chosen instructor
        applyFilter();
        // Every visible instructor name must match, and at least one row must show it, so an empty
        // list does not pass.
        assertTrue(waitFor(() -> !rowTexts(ViewIds.instructorNameText).isEmpty()
                && rowTexts(ViewIds.instructorNameText).stream().allMatch("Mette Krogh"::equals)));
    }

    @Test
    public void pickedInstructorStaysPickedOnceAfterAnotherDrawerScreen() {
        pickMetteByTyping();
        // Two round trips through another drawer screen. Each time the pick must still count once
        // and must not be added a second time.
        for (int turn = 0; turn < 2; turn++) {
            // openEntry opens a drawer entry by its label.
            assertTrue(AppDriver.openEntry(main, "Dashboard"));
            assertTrue(waitFor(() -> shown() instanceof MemberDashboardFragment));
            assertTrue(AppDriver.openEntry(main, "Book a class"));
            // Coming back to booking shows the instructor picker again, not the class list.
            assertTrue(waitFor(() -> shown() instanceof SelectInstructorFragment));
            // the drawer's closing slide runs on drawing, which does not happen here: end it
            ((DrawerLayout) main.findViewById(R.id.drawerLayout)).closeDrawer(GravityCompat.START, false);
            // The picker fragment's own view model must count one selected instructor.
            assertEquals(1, new ViewModelProvider(shown()).get(SelectInstructorViewModel.class).getSelectedCount().get());
        }
        main.onBackPressed();
        assertTrue(waitFor(() -> !(shown() instanceof SelectInstructorFragment)));
        assertEquals("Mette Krogh", summary(ViewIds.instructorText));
        // After leaving the picker, the search still holds just one instructor.
        assertEquals(1, SearchManager.getInstance().getCurrentSearch().getInstructors().size());
    }

    /** Opens the instructor picker, types "Met" and ticks the one instructor found, Mette Krogh. */
    private void pickMetteByTyping() {
        SearchView searchView = openInstructorSearch();
        // Passing false only changes the query text; it does not submit it.
        searchView.setQuery("Met", false);
        // Advances the main looper's clock by 600 ms, past the typing debounce, so the search
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Exactly one result row, whose only text is the instructor's name.
        assertTrue(waitFor(() -> list.getChildCount() == 1 && texts(list).equals(Arrays.asList("Mette Krogh"))));
        // The row's icon view is the tick that selects the instructor.
        assertTrue(click(list.getChildAt(0).findViewById(R.id.iconView)));
    }

    @Test
    public void instructorQueryUnderThreeCharactersSendsNothing() {
        SearchView searchView = openInstructorSearch();
        searchView.setQuery("Me", false);
        // past the debounce: a search would have set the state by now
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        SelectInstructorViewModel viewModel = new ViewModelProvider(shown()).get(SelectInstructorViewModel.class);
        // A null state means no search result was posted, and the item list stays empty.
        assertNull(viewModel.getState().getValue());
        assertTrue(viewModel.getInstructorItems().isEmpty());
    }

    /** Opens the drawer's BOOKING entry and waits for its first class list. */
    private void openBooking() {
        // Collects the feature types that appear as drawer items, minus the member app switcher.
        // This gives how many rows the drawer list binds and where the booking row sits.
        List<Feature.Type> types = new ArrayList<>();
        for (Feature feature : PreferenceHelper.getInstance().getConfiguration().getFeatures()) {
            if (feature.getType() != null && feature.getType().isMenuItem() && feature.getType() != Feature.Type.APP_SWITCHER_MEMBER) {
                types.add(feature.getType());
            }
        }
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // Opened without animation so its rows bind without drawing.
        drawer.openDrawer(GravityCompat.START, false);
        RecyclerView items = main.findViewById(R.id.rvNavigationItems);
        // Waits for every expected row so that indexOf points at a bound child. This relies on the
        // drawer listing its items in the order of the features.
        assertTrue(waitFor(() -> items.getChildCount() == types.size()));
        assertTrue(click(items.getChildAt(types.indexOf(Feature.Type.BOOKING))));
        // The first class reply must have filled the list before a test goes on.
        assertTrue(waitFor(() -> shown() instanceof AvailableBookingsFragment && !rowTexts(ViewIds.centerText).isEmpty()));
        // the drawer's closing slide runs on drawing, which does not happen here: end it
        drawer.closeDrawer(GravityCompat.START, false);
    }

    private void openFilter() {
        // The filter menu action shows the panel; the wait covers it becoming visible.
        AppDriver.clickMenu(main, R.id.action_filter);
        assertTrue(waitFor(() -> main.findViewById(ViewIds.viewFilter).isShown()));
    }

    /** Picks a centre in the filter panel's centre picker and comes back. */
    private void pickCentre(String name) {
        // The centre row starts the centre picker activity.
        assertTrue(click(main.findViewById(ViewIds.centerLayout)));
        Activity picker = follow();
        assertTrue(picker instanceof SearchItemSelectorActivity);
        // Retried until the centre's name is shown and tapped.
        assertTrue(waitFor(() -> tapText(picker.getWindow().getDecorView(), name)));
        picker.onBackPressed();
        // Returns to main so the panel shows the pick.
        AppDriver.comeBack(main);
    }

    /** The filter panel's summary in the view with this id. */
    private String summary(int id) {
        // searchOverview holds the panel's summary lines, and the id picks one of them.
        return text(main.findViewById(ViewIds.viewFilter).findViewById(ViewIds.searchOverview), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void applyFilter() {
        // a reload on coming back to the list may still be under way: its reply must not land after the filtered one
        ClassesViewModel classes = new ViewModelProvider((FragmentActivity) main).get(ClassesViewModel.class);
        // Waits until no class reload is in progress before tapping apply.
        assertTrue(waitFor(() -> classes.getClassesResult().getValue().getStatus() != ResourceStatus.LOADING));
        // The panel's button layout applies the filter and starts a new class search.
        assertTrue(click(main.findViewById(ViewIds.viewFilter).findViewById(ViewIds.buttonLayout)));
    }

    private SearchView openInstructorSearch() {
        openBooking();
        openFilter();
        assertTrue(click(main.findViewById(ViewIds.instructorLayout)));
        assertTrue(waitFor(() -> shown() instanceof SelectInstructorFragment));
        // The picker is a fragment inside main, so its search field is looked up through main.
        return main.findViewById(R.id.searchView);
    }

    private Fragment shown() {
        // Returns the first visible fragment in the manager's list, or null when none is visible.
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    private RecyclerView classList() {
        return main.findViewById(ViewIds.classesRecyclerView);
    }

    /** The texts of the class rows on screen in the view with this id. */
    private List<String> rowTexts(int id) {
        List<String> found = new ArrayList<>();
        RecyclerView list = classList();
        // A hidden list gives an empty result. Rows whose view with this id is hidden or is not a
        // TextView are skipped.
        for (int i = 0; list != null && list.isShown() && i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(id);
            if (text instanceof TextView && text.isShown()) {
                found.add(((TextView) text).getText().toString());
            }
        }
        return found;
    }

    /** The first class row showing all these texts, scrolled into view (waits for the list). */
    private View row(String... shown) {
        // A one-element holder so the lambda can hand back the row it found.
        View[] found = new View[1];
        RecyclerView list = classList();
        // Each retry scans the whole adapter from the top. It scrolls to each position and idles,
        // so the row at that position is laid out and can be read.
        waitFor(() -> {
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                AppDriver.idle();
                for (int i = 0; i < list.getChildCount(); i++) {
                    // containsAll: the row must show every given text, in any order.
                    if (texts(list.getChildAt(i)).containsAll(Arrays.asList(shown))) {
                        found[0] = list.getChildAt(i);
                        return true;
                    }
                }
            }
            return false;
        });
        // The result of waitFor is ignored here; a missing row is reported by this check instead,
        // naming the texts.
        if (found[0] == null) {
            throw new AssertionError("no row shows " + Arrays.toString(shown));
        }
        return found[0];
    }

    /** Taps the item with this title in the shown pop-up menu (a window of its own). */
    private static void tapPopupItem(String title) {
        try {
            // A pop-up menu lives in its own window, outside the activity's decor view, so the
            // root views of all windows are read from WindowManagerGlobal by reflection.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            // The list is copied first, so a window closing during the click does not change the
            // list being iterated.
            for (View root : new ArrayList<>((List<View>) views.get(global))) {
                ListView list = find(root, ListView.class);
                for (int i = 0; list != null && i < list.getChildCount(); i++) {
                    if (texts(list.getChildAt(i)).contains(title)) {
                        // performItemClick goes through the list's item click listener, which is
                        // what chooses the menu item.
                        list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                        AppDriver.idle();
                        return;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures become test failures.
            throw new AssertionError(e);
        }
        // Reached when no window's list has a row with this title.
        throw new AssertionError("no pop-up item " + title);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first in pre-order: the view itself is checked first, then each child in order,
        // and the first match is returned.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String buttonText(Activity details) {
        // Reads the text of the details screen's booking button.
        return ((TextView) details.findViewById(R.id.button)).getText().toString();
    }

    /** Taps the nearest clickable view around the shown text; false when the text is not shown. */
    private static boolean tapText(View root, String text) {
        // Only a shown TextView whose text equals the given text matches.
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View view = root;
            // Climbs to the nearest clickable ancestor. When no ancestor is clickable, it stops at
            // the top view and clicks that.
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return click(view);
        }
        // Children are searched in order, and the search stops at the first successful tap.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tapText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
