package app.dashboard.booking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorviren.genericapp.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One booking row of the dashboard (item_upcoming_booking): its start time, class, center,
 * participants and seat status, and a menu button. BookingItemBinder fills it.
 */
public class BookingItemView extends FrameLayout {

    private final TextView startTime;
    private final TextView teamClass;
    private final TextView center;
    private final FrameLayout actionsButton;
    private final View content;
    private final TextView textParticipants;
    private final TextView seats;

    public BookingItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.item_upcoming_booking, this, true);
        startTime = findViewById(R.id.start_time);
        teamClass = findViewById(R.id.team_class);
        center = findViewById(R.id.center);
        actionsButton = findViewById(R.id.actionsButton);
        content = findViewById(R.id.content);
        textParticipants = findViewById(R.id.textParticipants);
        seats = findViewById(R.id.seats);
    }

    // Bits of mask: 2 = attrs defaults to null, 4 = defStyle defaults to 0
    public BookingItemView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public BookingItemView(Context context) {
        this(context, null, 0);
    }

    public TextView getStartTime() {
        return startTime;
    }

    public TextView getTeamClass() {
        return teamClass;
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
