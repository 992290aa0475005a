/*
 * Shows one ActivityClass as a list row and reports taps to an ActivityClassItemListener.
 * setContent writes the name and center, formats the start-end time in the center's time zone, and
 * shows the first instructor if there is one. It sets the seat text, tints a color dot and picks
 * the background by whether a booking exists. Tapping the row routes either the booking or the
 * class to the listener. When BookingStatusHelper allows it, an actions button opens a popup whose
 * menu depends on whether the class is booked, and its items call onBookClicked or
 * onBookingCancelled.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;
import dk.dorviren.entities.ActivityClass;
import dk.dorviren.entities.Booking;
import dk.dorviren.entities.Color;
import dk.dorviren.misc.constants.ResourceType;
import dk.brarono.dorviren.ui.ThemeColors;

import app.session.BookingStatusHelper;
import app.session.FormatUtils;
import app.session.ObjectChecks;

import java.text.SimpleDateFormat;

public class ActivityClassItemView extends BaseLayoutView {

    @BindView(R.id.itemLayout)
    protected ConstraintLayout itemLayout;

    @BindView(R.id.nameText)
    protected TextView name;

    @BindView(R.id.centerText)
    protected TextView center;

    @BindView(R.id.timeText)
    protected TextView time;

    @BindView(R.id.seatsText)
    protected TextView seats;

    @BindView(R.id.colorDotLayout)
    protected FrameLayout colorDotLayout;

    @BindView(R.id.colorDot)
    protected ImageView colorDot;

    @BindView(R.id.actionsButton)
    protected FrameLayout actionsButton;

    @BindView(R.id.instructorNameText)
    protected TextView instructor_name;


    public ActivityClassItemView(Context context) {
	super(context);
    }

    public ActivityClassItemView(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
	return R.layout.item_activity_class;
    }

    private void setSeats(ActivityClass ac, Booking booking) {
	if (ObjectChecks.isNull(booking)) {
	    // Resolves a string resource by name from the status value. It is used only for the
	    // over-booked, fully-booked and unknown cases.
	    int availSeats = FormatUtils.getResourceId(getContext(), ResourceType.STRING, ac.getAvailabilityStatus().getValue());
	    switch (ac.getAvailabilityStatus()) {
		case PARTLY_BOOKED:
		// Both statuses use the partly-booked string. For example, 5 openings are formatted into
		// it as "5".
		case NONE_BOOKED:
		    seats.setText(getContext().getString(R.string.PARTLY_BOOKED, ac.getClassOpenings() + ""));
		    break;
		case OVER_BOOKED:
		    // The waiting-list count fills the status string's placeholder.
		    String text = getResources().getString(availSeats, ac.getWaitingListCount());
		    seats.setText(text);
		    break;
		case FULLY_BOOKED:
		case UNKNOWN:
		    // These statuses show the looked-up string as is. Any status not listed leaves the
		    // seat text unchanged.
		    seats.setText(availSeats);
		    break;
	    }
	}
	else {
	    seats.setText(R.string.class_booked_status_booked);
	}
    }

    public void setContent(ActivityClassItemListener listener, ActivityClass ac, Booking booking) {
	name.setText(ac.getName());
	center.setText(ac.getCenter().getName());
	// Works on a clone so setting the center's time zone does not change the shared
	// FormatUtils.timeFormat used elsewhere.
	SimpleDateFormat timeFormat = (SimpleDateFormat) FormatUtils.timeFormat.clone();
	timeFormat.setTimeZone(ac.getCenter().getTimeZone());
	time.setText(timeFormat.format(ac.getStartDate().getTime()) + " - " + timeFormat.format(ac.getEndDate().getTime()));

	// A null or empty instructor list hides the label. Only the first instructor is shown.
	if (ac.getInstructorNames() != null) {
	    if (!ac.getInstructorNames().isEmpty()) {
		this.instructor_name.setVisibility(VISIBLE);
		this.instructor_name.setText(ac.getInstructorNames().get(0));
	    } else {
		this.instructor_name.setVisibility(GONE);
	    }
	} else {
	    this.instructor_name.setVisibility(GONE);
	}
	setSeats(ac, booking);

	final Color color = ac.getColor();
	Drawable d = getContext().getResources().getDrawable(R.drawable.item_color_dot);
	if (color != null) {
	    String hex8 = color.getHex();
	    // Drops the last two characters before parsing; for example, "#11223344" becomes
	    // "#112233". SRC_IN replaces the dot's color while keeping its shape.
	    d.setColorFilter(android.graphics.Color.parseColor(hex8.substring(0, hex8.length() - 2)), PorterDuff.Mode.SRC_IN);
	    colorDot.setImageDrawable(d);
	    colorDotLayout.setVisibility(VISIBLE);
	} else {
	    colorDotLayout.setVisibility(GONE);
	}

	if (!ObjectChecks.isNull(booking)) {
	    // Booked rows get the transparent secondary theme color. Other rows get the plain list
	    // background.
	    itemLayout.setBackgroundColor(ThemeColors.secondaryColorTransparentLighter);
	} else {
	    itemLayout.setBackgroundColor(getResources().getColor(R.color.list_item_background));
	}

	// The booking decides the callback: a booked row reports the booking, and an unbooked row
	// reports the class.
	itemLayout.setOnClickListener(view -> {
	    if (!ObjectChecks.isNull(booking)) {
		listener.onActivityClassWithBookingClicked(booking);
	    } else {
		listener.onActivityClassClicked(ac);
	    }
	});

	final int actionVisibility = BookingStatusHelper.actionStatus(booking, ac, false);
	// Only action types 0 and 1 offer the actions menu
	if (actionVisibility != 0 && actionVisibility != 1) {
	    // INVISIBLE rather than GONE keeps the button's space, so rows stay aligned whether or not
	    // actions are offered.
	    actionsButton.setVisibility(INVISIBLE);
	}
	else {
	    actionsButton.setOnClickListener(act -> {

		// Unbooked classes get the menu with the booking action. Booked ones get the menu with the
		// cancel action.
		int menu = ObjectChecks.isNull(booking) ? R.menu.pop_over_activity_class : R.menu.pop_over_activity_class_booked;

		PopupMenu popupMenu = new PopupMenu(getContext(), act);
		popupMenu.setOnMenuItemClickListener(item -> {
		    // Other item ids do nothing. Returning true marks the click as handled either way.
		    switch (item.getItemId()) {
			case R.id.action_book:
			    listener.onBookClicked(ac);
			    break;
			case R.id.action_cancel_booking:
			    listener.onBookingCancelled(booking);
			    break;
		    }
		    return true;
		});
		// The menu resource is inflated when the button is tapped, then shown anchored to it.
		popupMenu.inflate(menu);
		popupMenu.show();
	    });

	    actionsButton.setVisibility(VISIBLE);
	}
    }

    /**
     * Callbacks for row taps and popup actions. The booking methods are called only when a booking
     * was passed to setContent.
     */
    public interface ActivityClassItemListener {
	void onActivityClassClicked(ActivityClass ac);

	void onActivityClassWithBookingClicked(Booking booking);

	void onBookClicked(ActivityClass ac);

	void onBookingCancelled(Booking booking);
    }
}
