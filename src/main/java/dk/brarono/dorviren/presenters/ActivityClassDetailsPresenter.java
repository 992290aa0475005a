/*
 * Drives the details screen for one activity class and routes the user's book, navigate and cancel
 * actions to a DetailsListener supplied by the caller. bind fills the view with the class and
 * shows the map-navigation control only when the class's center has a location. The booking held
 * here decides what the action button does. With no booking, onActionClicked asks the listener to
 * book if availability allows; with one, it opens a confirmation dialog whose Yes button hands the
 * booking to the listener. setBooking and clearBooking redraw the seats, so bind must run first.
 */
package dk.brarono.dorviren.presenters;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;

import com.dorviren.genericapp.R;
import com.google.android.gms.maps.model.LatLng;

import dk.dorviren.entities.ActivityClass;
import dk.dorviren.entities.Booking;
import dk.brarono.dorviren.requests.ApiClient;
import dk.brarono.dorviren.views.ActivityClassDetailsView;

import app.session.ObjectChecks;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ActivityClassDetailsPresenter extends BasePresenter<ActivityClassDetailsView> {

    /**
     * Callbacks through which the presenter hands the user's decisions back to its owner; the
     * presenter itself performs no booking, navigation or cancellation.
     */
    public interface DetailsListener {
        void onBookRequested(ActivityClass activityClass);
        void onNavigateToCenter(LatLng latlng);
        void onCancelConfirmed(Booking booking);
    }

    private Booking booking;
    private ActivityClass activityClass;
    private ActivityClassDetailsView view;
    private DetailsListener listener;
    private ApiClient.ApiClientListener apiListener;

    public ActivityClassDetailsPresenter(DetailsListener listener, ActivityClass activityClass, Booking booking) {
        this.listener = listener;
        this.activityClass = activityClass;
        this.booking = booking;

        new ArrayList<>();
    }

    @Override
    public void bind(ActivityClassDetailsView view) {
        this.view = view;
        this.view.setContent(this.activityClass);

        // With no coordinates the control is made INVISIBLE, which keeps its space in the layout,
        // and no click handler is installed, so there is never a null location to pass on.
        if(!ObjectChecks.isNull(this.activityClass.getCenter().getLatLgn())){
            view.centerNavigation.setVisibility(View.VISIBLE);
            view.centerNavigation.setOnClickListener(clickedView -> {
                // The location is read again at click time rather than captured during bind.
                if(listener != null)
                    listener.onNavigateToCenter(activityClass.getCenter().getLatLgn());
            });
        }else{
            view.centerNavigation.setVisibility(View.INVISIBLE);
        }
    }

    public void unregisterListener() {
        if (this.apiListener != null) ApiClient.getInstance().removeApiClientListener(this.apiListener);
    }

    public Booking getBooking(){
        return booking;
    }

    public View getView(){
        return view;
    }

    public void onActionClicked() {
        // A null booking means the user has not booked this class. Only over-booked, none-booked
        // and partly-booked classes trigger a book request; any other status, fully booked
        // included, falls to the default branch and does nothing.
        if(ObjectChecks.isNull(this.booking)){
            // no booking yet
            switch(this.activityClass.getAvailabilityStatus()){
                case OVER_BOOKED:
                case NONE_BOOKED:
                case PARTLY_BOOKED:
                    this.listener.onBookRequested(this.activityClass);
                    break;
                default:
                    // Ignore
                    break;
            }
        }else{
            // cancel booking
            this.showCancelDialog();
        }
    }

    public void clearBooking(){
        this.booking = null;
        updateSeats();
    }

    public void setBooking(Booking booking){
        this.booking = booking;
        updateSeats();
    }

    /**
     * Requires bind to have run, since it writes to the bound view; the view gets the class
     * together with the current booking, which is null after clearBooking.
     */
    public void updateSeats(){
        this.view.setSeats(this.activityClass, this.booking);
    }

    @SuppressLint("StringFormatInvalid")
    public void showCancelDialog(){
        // Text in single quotes is literal, so the result starts with the word "at", followed by
        // hour and minute with AM/PM, then weekday, month name, day and four-digit year, in the
        // device's default locale.
        String formatDate = "'at' h:mm a, EEEE, MMMM d, yyyy";
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatDate);

        // The date comes from the booking's own class rather than from the activityClass field, so
        // the dialog describes whatever class the booking points to.
        String thisDate = dateFormat.format(Long.valueOf(booking.getActivityClass().getStartDate().getTime()));

        // The resource string is formatted with the class name as the first argument and the
        // formatted date as the second.
        String mess = String.format(this.view.getContext().getResources().getString(R.string.alertMessage_booking_cancel),
                booking.getActivityClass().getName(),
                thisDate);

        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext())
                .setTitle(R.string.alertTitle_staff_availableBooking_cancel)
                .setMessage(mess)
                .setPositiveButton(R.string.button_title_yes, (dialog, which) -> {
                    // Only Yes reaches the listener, after the dialog is closed; No just closes
                    // the dialog.
                    dialog.dismiss();
                    listener.onCancelConfirmed(booking);
                }).setNegativeButton(R.string.button_title_no, (dialog, which) -> {
                    dialog.dismiss();
                })
        ;

        builder.create().show();
    }
}
