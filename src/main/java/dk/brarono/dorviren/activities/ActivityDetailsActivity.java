/*
 * Shows the details of one Activity entity passed in the intent that createIntent builds. onCreate
 * reads the entity and throws when it is absent. Each onStart empties the content layout and binds
 * a new presenter and view, so returning to the screen never stacks a second copy.
 */
package dk.brarono.dorviren.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorviren.firebase.AnalyticsScreen;
import com.dorviren.genericapp.R;

import dk.dorviren.entities.Activity;
import dk.brarono.dorviren.presenters.ActivityDetailsPresenter;
import dk.brarono.dorviren.views.ActivityDetailsView;

public class ActivityDetailsActivity extends BaseActivity {
	@BindView(R.id.contentLayout)
	protected LinearLayout contentLayout;

	private Activity activity;

	public static Intent createIntent(final Context context, final Activity acty) {
		Intent intent = new Intent(context, ActivityDetailsActivity.class);
		intent.putExtra("BUNDLE_ACTIVITY", acty);
		return intent;
	}

	@Override
	protected AnalyticsScreen getTrackingScreen() {
		return AnalyticsScreen.BOOKING_DETAILS;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getIntent().getExtras();
		// The key must match the one createIntent writes.
		if (bundle.containsKey("BUNDLE_ACTIVITY")) {
			activity = bundle.getParcelable("BUNDLE_ACTIVITY");
		} else {
			throw new NullPointerException("This activity requires an Activity entity. Use " +
					"getActivityIntent() method to get the correct intent");
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		contentLayout.removeAllViews();

		ActivityDetailsPresenter presenter = new ActivityDetailsPresenter(activity);
		ActivityDetailsView view = new ActivityDetailsView(this);

		presenter.bind(view);
		contentLayout.addView(view);
	}

	@Override
	protected int getLayoutResId() {
		// A shared generic layout. It must contain contentLayout, because the binding class looks
		// it up as required.
		return R.layout.activity_generic_transparent_toolbar;
	}

	@Override
	protected int getTitleResId() {
		// 0 is not -1, so setupToolbar still passes it to setTitle.
		return 0; /* Null */
	}
}
