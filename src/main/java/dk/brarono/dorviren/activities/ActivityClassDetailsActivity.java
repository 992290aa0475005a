/*
 * Shows one class with a booking button, opened either with a class alone or with an existing
 * booking through the two intent factory methods. onStart builds the presenter once, and the
 * presenter renders the content. Its DetailsListener callbacks start a booking or a cancellation
 * through apiClient. The results arrive in onSuccess and onError, and only while the activity is
 * started, because BaseActivity registers it in onStart and removes it in onStop. The button is
 * hidden while a request runs and is rebuilt by updateButton, and on back setBookingResult reports
 * whether the booking changed.
 */
package dk.brarono.dorviren.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorviren.firebase.AnalyticsScreen;
import com.dorviren.genericapp.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import dk.dorviren.entities.ActivityClass;
import dk.dorviren.entities.Booking;
import dk.dorviren.entities.ServerError;
import dk.dorviren.misc.constants.BookingStatus;
import dk.brarono.dorviren.presenters.ActivityClassDetailsPresenter;
import dk.brarono.dorviren.ui.MessageHelper;
import dk.brarono.dorviren.ui.NavigationHelper;
import dk.brarono.dorviren.requests.ApiClient;
import dk.brarono.dorviren.views.ActivityClassDetailsView;

import app.session.CalendarUtils;
import app.session.DialogHelper;
import app.session.ObjectChecks;
import app.session.PreferenceHelper;

public class ActivityClassDetailsActivity extends BaseActivity implements
		ActivityClassDetailsPresenter.DetailsListener, ApiClient.ApiClientListener {
	@BindView(R.id.contentLayout)
	protected LinearLayout contentLayout;

	@BindView(R.id.buttonLayout)
	protected LinearLayout buttonLayout;

	@BindView(R.id.button)
	protected TextView button;

	@BindView(R.id.collapsing_toolbar)
	protected CollapsingToolbarLayout collapsingToolbar;

	private ActivityClass activityClass;
	private Booking booking;
	/**
	 * Status of the booking the screen was opened with. It is null when the screen was opened with
	 * a class, and it is reset to null after a new booking so setBookingResult always sees a
	 * change.
	 */
	private BookingStatus bookingStatus;
	private Animation enterAnimation;
	private Animation exitAnimation;

	/**
	 * Kept so onRequestPermissionsResult can run the same calendar action again after a permission
	 * is granted.
	 */
	private CalendarUtils.OnDoneListener pendingCalendarAction;

	private ActivityClassDetailsPresenter presenter;

	/**
	 * If no app handles the market URI, startActivity throws ActivityNotFoundException and the web
	 * store URL is opened instead.
	 */
	private DialogHelper.RateAppListener openStoreAction = () -> {
		final String appPackageName = getPackageName();
		try {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + appPackageName)));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id="
							+ appPackageName)));
		}
	};

	/*
		Animate the button out with a slide-down animation
	 */
	private void animateButtonOut() {
		// The listener is set again on each call, replacing the earlier one on the shared
		// animation. The layout becomes GONE only when the slide has finished.
		exitAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(final Animation animation) {
			}

			@Override
			public void onAnimationEnd(final Animation animation) {
				buttonLayout.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(final Animation animation) {
			}
		});
		buttonLayout.startAnimation(exitAnimation);
	}

	/*
		Update the button state according to user state regarding this class
	 */
	private void updateButton(Booking booking, ActivityClass activityClass) {

		// Disable the button until fully update
		buttonLayout.setEnabled(false);

		// The branches below fill in the title and color. The layout is shown again 200 ms later
		// through showButton, after the exit slide.
		int buttonTitle = 0;
		int buttonColor = 0;
		// With no booking, availability decides. Over-booked (waiting list), partly booked and not
		// booked enable the button; fully booked and unknown leave it disabled.
		if (ObjectChecks.isNull(booking)) {
			switch (activityClass.getAvailabilityStatus()) {
				case OVER_BOOKED:
					buttonTitle = R.string.class_booking_waiting_list_button_title;
					buttonColor = getResources().getColor(R.color.brand_color_primary);

					buttonLayout.setEnabled(true);
					break;
				case PARTLY_BOOKED:
				case NONE_BOOKED:
					buttonTitle = R.string.class_booking_button_title;
					buttonColor = getResources().getColor(R.color.brand_color_available);

					buttonLayout.setEnabled(true);
					break;
				case FULLY_BOOKED:
				case UNKNOWN:
					buttonTitle = R.string.booking_details_not_bookable;
					buttonColor = getResources().getColor(R.color.brand_color_primary);
					break;
			}

		} else {
			// With a booking, the button always offers cancellation in the destructive color.
			buttonTitle = R.string.buttonTile_staff_cancelBooking;

			buttonColor = getResources().getColor(R.color.brand_color_destructive);

			buttonLayout.setEnabled(true);
		}

		// Set the rest of the fields
		button.setText(buttonTitle);

		buttonLayout.setBackgroundColor(buttonColor);

		// Wait to showButton
		new Handler().postDelayed(this::showButton, 200);
	}

	/**
	 * The result is RESULT_OK when booking is null or its status differs from bookingStatus, and
	 * RESULT_CANCELED otherwise. Example: a screen opened with a booking and left unchanged
	 * returns RESULT_CANCELED.
	 */
	private void setBookingResult() {
		final Intent resultIntent = new Intent();
		resultIntent.putExtra("DATA_EXTRA_STATUS", booking);
		resultIntent.putExtra("DATA_EXTRA_ID", activityClass.getId());
		int result;
		if (booking == null || bookingStatus != booking.getStatus()) {
			result = Activity.RESULT_OK;
		} else result = Activity.RESULT_CANCELED;
		setResult(result, resultIntent);
	}

	/* --------------------------------------------------------------------------------------------
	 * UI Stuff
	 * -------------------------------------------------------------------------------------------- */

	private void showButton() {
		// Restores the visibility that animateButtonOut's listener set to GONE.
		buttonLayout.startAnimation(enterAnimation);
		buttonLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the add-to-calendar dialog; its callback then shows the rate-app dialog, which can
	 * open the store through openStoreAction.
	 */
	private void showMembershipPrompt(ActivityClass activityClass) {
		DialogHelper.showAddToCalendarDialog(activityClass, this,
				aVoid -> DialogHelper.showRateAppDialog(this, openStoreAction, false));
	}

	/**
	 * Reads, increments and stores the count, so 4 becomes 5. It is called after each successful
	 * booking.
	 */
	private void incrementVisitCounter() {

		// Increment counter
		int visitCount = PreferenceHelper.getInstance().getVisitCount();
		visitCount++;

		PreferenceHelper.getInstance().setVisitCount(visitCount);
	}

	/* --------------------------------------------------------------------------------------------
	 * DetailsListener
	 * -------------------------------------------------------------------------------------------- */

	@Override
	public void onBookRequested(final ActivityClass activityClass) {
		// The button stays hidden until updateButton runs from onSuccess, or from onError when a
		// server error comes back.
		animateButtonOut();

		apiClient.createBooking(this, activityClass, this);
	}

	@Override
	public void onNavigateToCenter(LatLng location) {
		NavigationHelper.INSTANCE.openNavigation(this, location);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		getMenuInflater().inflate(R.menu.calendar_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_add_to_calendar) {
			// The action is stored before it runs so a later permission grant can repeat it.
			pendingCalendarAction = () ->
					CalendarUtils.addToCalendar(ActivityClassDetailsActivity.this, activityClass);
			pendingCalendarAction.onDone();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
	                                       int[] grantResults) {
		// Only request code 10012 with its first permission granted runs the stored action.
		// Clearing it afterwards stops a later grant from repeating it.
		if (requestCode == 10012
				&& grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (pendingCalendarAction != null) {
				pendingCalendarAction.onDone();
				pendingCalendarAction = null;
			}
		}
	}

	@Override
	protected ApiClient.ApiClientListener getApiClientListener() {
		return this;
	}

	@Override
	protected AnalyticsScreen getTrackingScreen() {
		return AnalyticsScreen.BOOKING_DETAILS;
	}

	/* --------------------------------------------------------------------------------------------
	 * Lifecycle methods
	 * -------------------------------------------------------------------------------------------- */

	@Override
	public void onBackPressed() {
		// The result has to be set before super finishes the activity, or the caller never
		// receives it. The toolbar's up arrow also comes through here via BaseActivity.
		setBookingResult();
		super.onBackPressed();
	}

	@OnClick(R.id.buttonLayout)
	protected void onButtonClicked() {
		// The presenter decides what the click means and answers through this activity's
		// DetailsListener methods.
		presenter.onActionClicked();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// We can get one or the other here
		// If a Booking we're able to get ActivityClass from it

		Bundle bundle = getIntent().getExtras();
		// The class extra is checked first, so an intent carrying both extras ignores the booking.
		if (bundle.containsKey("BUNDLE_ACTIVITY_CLASS")) {
			activityClass = bundle.getParcelable("BUNDLE_ACTIVITY_CLASS");
		} else if (bundle.containsKey("BUNDLE_BOOKING")) {
			booking = bundle.getParcelable("BUNDLE_BOOKING");
			bookingStatus = booking.getStatus();
			activityClass = booking.getActivityClass();
		} else {
			throw new NullPointerException("This activity requires either a Booking or an " +
					"ActivityClass entity. Use getActivityIntent() method to get the correct " +
					"intent");
		}

		// Load animations
		enterAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up_enter);
		// Both animations are loaded once and reused by showButton and animateButtonOut.
		exitAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down_exit);
	}

	@Override
	protected void onDestroy() {
		presenter.unregisterListener();
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// onStart runs each time the screen becomes visible again. The null check builds the
		// presenter, view and button only once, while updateSeats runs on every start.
		if (presenter == null) {
			// Set up the presenter
			presenter = new ActivityClassDetailsPresenter(this, activityClass, booking);

			// Set up the view
			ActivityClassDetailsView classDetailsView = new ActivityClassDetailsView(this);
			presenter.bind(classDetailsView);
			contentLayout.addView(presenter.getView());

			// Setup the button
			updateButton(booking, activityClass);

			// Pad the content by the heights of the button and the toolbar
			buttonLayout.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							// Measured heights are known only after layout. Example: a 150 px
							// button and a 56 px toolbar give 206 px of bottom padding.
							contentLayout.setPadding(
									0, 0, 0,
									buttonLayout.getMeasuredHeight() + toolbar.getMeasuredHeight()
							);

							// Remove, so that onGlobalLayout is only triggered once
							buttonLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						}
					});
		}

		// Refresh the seats
		presenter.updateSeats();

	}

	@Override
	public void onSuccess(final ApiClient.RequestType requestType, final Object result) {
		switch (requestType) {
			case CREATE_BOOKING:
				Booking createdBooking = (Booking) result;
				// Resetting bookingStatus lets setBookingResult report RESULT_OK, and updateButton
				// then shows the cancel button.
				booking = createdBooking;
				// A new booking is a change even when a cancelled one had the same status.
				bookingStatus = null;

				// Update booking property
				presenter.setBooking(createdBooking);

				updateButton(createdBooking, activityClass);

				// Check for member prompt
				if (PreferenceHelper.getInstance().shouldShowMembershipPrompt()) {
					showMembershipPrompt(activityClass);
				}

				incrementVisitCounter();

				break;
			case FLAG_BOOKING_AVAILABLE:
				// Closes the screen directly, without calling setBookingResult.
				finish();
				break;
			case DELETE_BOOKING:
				// The booking is cleared in the presenter first and then read back, so the
				// activity and the presenter hold the same value.
				presenter.clearBooking();
				booking = presenter.getBooking();
				updateButton(presenter.getBooking(), activityClass);
				break;

			case MARK_MEMBER_SHOW_UP:
				break;
		}

	}

	@Override
	public void onError(final ApiClient.RequestType requestType, final int statusCode,
						final ServerError serverError) {
		switch (requestType) {
			// Each branch acts only when serverError is present, and it shows the server's
			// message. For a failed booking, the booking is cleared and the button is rebuilt; for
			// the other cases the current booking is kept.
			case CREATE_BOOKING:
				if (serverError != null) {
					MessageHelper.showError(this, serverError.getMessage());
					presenter.clearBooking();
					booking = presenter.getBooking();
					updateButton(booking, activityClass);
				}
				break;
			case DELETE_BOOKING:
				if (serverError != null) {
					MessageHelper.showError(this, serverError.getMessage());
					updateButton(booking, activityClass);
				}
				break;
			case MARK_MEMBER_SHOW_UP:
				if (serverError != null) {
					MessageHelper.showError(this, serverError.getMessage());
				}
				break;
			case FLAG_BOOKING_AVAILABLE:
				if (serverError != null) {
					MessageHelper.showError(this, serverError.getMessage());
					updateButton(booking, activityClass);
				}
				break;
		}
	}

	@Override
	public void onCancelConfirmed(Booking booking) {
		// The calendar lookup uses the booking passed in, and an event id above 0 counts as found.
		// The stored action runs before the delete request is sent.
		animateButtonOut();
		pendingCalendarAction = () -> {
			long eventId = CalendarUtils.findCalendarEventId(booking.getActivityClass(),
					ActivityClassDetailsActivity.this);
			if (eventId > 0) {
				DialogHelper.showRemoveFromCalendarDialog(this,
						() -> CalendarUtils
								.deleteCalendarEvent(ActivityClassDetailsActivity.this, eventId));
			}
		};
		pendingCalendarAction.onDone();
		apiClient.deleteBooking(this, booking);
	}

	/* --------------------------------------------------------------------------------------------
	 * Static 'constructor' methods
	 * -------------------------------------------------------------------------------------------- */

	public static Intent createActivityClassIntent(Context context, final ActivityClass activityClass) {
		Intent intent = new Intent(context, ActivityClassDetailsActivity.class);
		intent.putExtra("BUNDLE_ACTIVITY_CLASS", activityClass);
		return intent;
	}

	public static Intent createBookingIntent(Context context, Booking booking) {
		Intent intent = new Intent(context, ActivityClassDetailsActivity.class);
		intent.putExtra("BUNDLE_BOOKING", booking);
		return intent;
	}

	/* --------------------------------------------------------------------------------------------
	 * Setup activity stuff
	 * -------------------------------------------------------------------------------------------- */

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_class_details;
	}

	@Override
	protected int getTitleResId() {
		// 0 is not -1, so BaseActivity's setupToolbar still passes it to setTitle.
		return 0; /* Null */
	}

}
