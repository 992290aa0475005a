/*
 * Shows an ActivityClass's details in a layout whose @BindView fields are assigned by
 * ActivityClassDetailsView_ViewBinding. setContent fills the name, formatted date, time slot,
 * center name and address. It shows or hides the instructor, color and description rows depending
 * on whether each value is present. It always hides both attendant sections, so callers that want
 * them must call the show methods after setContent and fill the list with clearAttendantList and
 * addAttendantView. setSeats writes the seat line separately and hideSeats removes it.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;
import dk.dorviren.entities.ActivityClass;
import dk.dorviren.entities.Booking;
import dk.brarono.dorviren.formatter.BookingStatusFormatter;
import dk.brarono.dorviren.views.staff.AttendantItemView;

import app.session.FormatUtils;
import app.session.ObjectChecks;

import java.text.SimpleDateFormat;

public class ActivityClassDetailsView extends BaseLayoutView {

    /**
     * Weekday name, then two-digit day, month and year separated by slashes. No locale or time
     * zone is given, so the device defaults apply.
     */
    private SimpleDateFormat _dateFormat = new SimpleDateFormat("EEEE, dd/MM/yy");

    @BindView(R.id.bookingDetailsName)
    protected TextView bookingDetailsName;

    @BindView(R.id.bookingDetailsDate)
    protected TextView bookingDetailsDate;

    @BindView(R.id.bookingDetailsTime)
    protected TextView bookingDetailsTime;

    @BindView(R.id.clubLayout)
    protected LinearLayout clubLayout;

    @BindView(R.id.clubText)
    protected TextView clubText;

    @BindView(R.id.clubAddressText)
    protected TextView clubAddressText;

    @BindView(R.id.instructorLayout)
    protected LinearLayout instructorLayout;

    @BindView(R.id.instructorText)
    protected TextView instructorText;

    @BindView(R.id.seatsLayout)
    protected LinearLayout seatsLayout;

    @BindView(R.id.seatsText)
    protected TextView seatsText;

    @BindView(R.id.colorLayout)
    protected LinearLayout colorLayout;

    @BindView(R.id.colorText)
    protected TextView colorText;

    @BindView(R.id.descriptionLayout)
    protected LinearLayout descriptionLayout;

    @BindView(R.id.description)
    protected TextView description;

    @BindView(R.id.attendantsLayout)
    protected LinearLayout attendantsLayout;

    @BindView(R.id.attendant_list)
    protected LinearLayout attendant_list;

    @BindView(R.id.attendant_list_content)
    protected LinearLayout attendant_list_content;

    @BindView(R.id.attendant_count)
    protected TextView attendant_count;

    /**
     * The only binding typed as a plain View and declared public.
     */
    public @BindView(R.id.center_navigation) View centerNavigation;

    protected ImageView bookingDetailsImage;


    public ActivityClassDetailsView(Context context) {
	super(context);
    }

    public ActivityClassDetailsView(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
	return R.layout.view_activity_class_details;
    }

    public void setContent(ActivityClass ac) {
	bookingDetailsName.setText(ac.getName());
	// The weekday comes first in the formatted string, so capitalizing it capitalizes the weekday.
	bookingDetailsDate.setText(FormatUtils.capitalize(_dateFormat.format(ac.getStartDate().getTime())));

	bookingDetailsTime.setText(ac.getTimeSlotString());

	clubText.setText(ac.getCenter().getName());

	// Builds two lines, for example "Main St 1\nTown, 1234": the street address, then the city
	// name and zip code.
	String address = ac.getCenter().getAddress() + "\n" + ac.getCenter().getCityName() + ", " +
	ac.getCenter().getZipCode();
	clubAddressText.setText(address);

	// The row is hidden when ObjectChecks.isEmpty reports no instructors. Otherwise every name is
	// joined into one string by FormatUtils.joinStrings.
	if (ObjectChecks.isEmpty(ac.getInstructorNames())) {
	    instructorLayout.setVisibility(GONE);
	}
	else {
	    instructorLayout.setVisibility(VISIBLE);
	    instructorText.setText(FormatUtils.joinStrings(ac.getInstructorNames()));
	}

	// The color row is shown only when the class has a color, and it shows the color's name.
	if (ac.getColor() != null) {
	    colorLayout.setVisibility(VISIBLE);
	    colorText.setText(ac.getColor().getName());
	}
	else {
	    colorLayout.setVisibility(GONE);
	}

	// Only null is tested here, so an empty description still shows its row with blank text.
	if (ObjectChecks.isNull(ac.getActivity().getDescription())) {
	    descriptionLayout.setVisibility(GONE);
	}
	else {
	    descriptionLayout.setVisibility(VISIBLE);
	    description.setText(ac.getActivity().getDescription());
	}

	// Resets both attendant sections on every content update. showAttendantsCount and
	// showAttendantsList must be called afterwards to show them.
	attendantsLayout.setVisibility(GONE);
	attendant_list.setVisibility(GONE);
    }

    public void setSeats(ActivityClass ac, Booking booking) {
	// With no booking, the status text comes from BookingStatusFormatter for this class. Any
	// booking shows the fixed booked string instead.
	if (ObjectChecks.isNull(booking)) {
	    BookingStatusFormatter bookingStatusFormatter = new BookingStatusFormatter(ac);

	    seatsText.setText(bookingStatusFormatter.buildStatusText());
	}
	else {
	    seatsText.setText(R.string.class_booked_status_booked);
	}
    }

    public void hideAttendantsCount() {
	attendantsLayout.setVisibility(GONE);
    }

    public void showAttendantsCount() {
	attendantsLayout.setVisibility(VISIBLE);
    }

    public void hideAttendantsList() {
	attendant_list.setVisibility(GONE);
    }

    public void showAttendantsList() {
	attendant_list.setVisibility(VISIBLE);
    }

    public void setAttendantCount(String count) {
	attendant_count.setText(count);
	// Requests a redraw after the count text changes.
	invalidate();
    }

    public void addAttendantView(AttendantItemView view) {
	// Appends to the existing rows. Call clearAttendantList first to rebuild the list, or rows
	// pile up.
	attendant_list_content.addView(view);
	invalidate();
    }

    public void clearAttendantList() {
	attendant_list_content.removeAllViews();
    }

    public void hideSeats() {
	seatsLayout.setVisibility(GONE);
    }
}
