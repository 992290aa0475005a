package app.dashboard.booking;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.dorviren.genericapp.R;

import dk.dorviren.entities.ActivityClass;
import dk.dorviren.entities.Booking;
import dk.dorviren.misc.constants.DashboardItemStyle;

import app.ids.ActionIds;
import app.ids.util.format.DateFormatStyle;
import app.ids.util.format.DateFormatter;

/**
 * Fills a BookingItemView from a booking: the class's time (with its day when showDate), name,
 * center, the participant count when showParticipants, and "Booked" or the member's place on the
 * waiting list. A tap reports the booking; the menu button offers the cancel.
 */
public final class BookingItemBinder {

    public static final BookingItemBinder instance = new BookingItemBinder();

    private BookingItemBinder() {
    }

    public void bind(BookingItemView view, final Booking booking, boolean showDate, boolean showParticipants, DashboardItemStyle style, final Listener listener) {
        ActivityClass activityClass = booking.getActivityClass();
        if (activityClass == null) {
            return;
        }
        String time = activityClass.getTimeSlotString();
        if (showDate) {
            time = DateFormatter.format(activityClass.getStartDate(), DateFormatStyle.SHORT) + " " + time;
        }
        view.getStartTime().setText(time);
        view.getTeamClass().setText(activityClass.getName());
        view.getCenter().setText(activityClass.getCenter() != null ? activityClass.getCenter().getName() : null);

        if (showParticipants) {
            view.getTextParticipants().setText(String.valueOf(activityClass.getParticipantCount()));
            view.getTextParticipants().setVisibility(View.VISIBLE);
        } else {
            view.getTextParticipants().setVisibility(View.GONE);
        }

        if (booking.getWaitingListPosition() > 0) {
            view.getSeats().setText(view.getContext().getString(R.string.class_bookings_status_waiting_list, booking.getWaitingListPosition()));
        } else {
            // As the class list shows a class the member has booked
            view.getSeats().setText(R.string.class_booked_status_booked);
        }

        // The last row of a section gets no bottom padding; the others keep the layout's.
        int bottom = style == DashboardItemStyle.BOTTOM ? 0 : view.getContent().getPaddingBottom();
        view.getContent().setPadding(view.getContent().getPaddingLeft(), view.getContent().getPaddingTop(), view.getContent().getPaddingRight(), bottom);

        view.getContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBookingClicked(booking);
            }
        });
        view.getActionsButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View anchor) {
                PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
                popup.inflate(ActionIds.pop_over_upcoming_bookings);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.action_cancel_booking) {
                            listener.onCancelClicked(booking);
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });
    }

    public interface Listener {

        void onBookingClicked(Booking booking);

        void onCancelClicked(Booking booking);
    }
}
