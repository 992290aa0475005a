package app.dashboard.booking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import dk.brarono.dorviren.views.UpcomingBookingItemView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One booking row of the dashboard (item_upcoming_booking): its start time, class, center,
 * participants and seat status, and a menu button. BookingItemBinder fills it. The old row view
 * inflates and binds it; this adds the getters the dashboard reads.
 */
public class BookingItemView extends UpcomingBookingItemView {

    public BookingItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    // Bits of mask: 2 = attrs defaults to null, 4 = defStyle defaults to 0
    public BookingItemView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public BookingItemView(Context context) {
        this(context, null, 0);
    }

    public TextView getStartTime() {
        return start_time;
    }

    public TextView getTeamClass() {
        return team_class;
    }

    public TextView getCenter() {
        return center;
    }

    public FrameLayout getActionsButton() {
        return actionsButton;
    }

    public View getContent() {
        return content;
    }

    public TextView getTextParticipants() {
        return textParticipants;
    }

    public TextView getSeats() {
        return seats;
    }
}
