/*
 * Base for the app's screens. onCreate inflates the subclass layout, binds views with Butter Knife
 * and then sets up the toolbar, in that order because the binding fills the toolbar field.
 * Subclasses supply the layout, title and analytics screen. They opt into more by overriding hooks
 * that default to null or do nothing: an ApiClient listener kept between onStart and onStop, and a
 * configuration flow started in onPostCreate using a progress bar, a refresh button and openMain
 * or openLogin. onResume logs the screen to Crashlytics and tracks it in analytics.
 */
package dk.brarono.dorviren.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorviren.firebase.AnalyticsScreen;
import com.dorviren.firebase.Analytics;
import com.dorviren.genericapp.R;

import dk.brarono.dorviren.requests.ApiClient;
import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.entities.config.Configuration;

import app.session.PreferenceHelper;
import app.session.UserSession;

public abstract class BaseActivity extends AppCompatActivity {
	@BindView(R.id.toolbar)
	protected Toolbar toolbar;

	protected ApiClient apiClient = ApiClient.getInstance();

	private void setupToolbar() {
		if (shouldShowToolbar()) {
			setSupportActionBar(toolbar);

			androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

			if (actionBar == null) {
				return;
			}

			// -1 keeps the default title; any other value, 0 included, is passed to setTitle.
			if (getTitleResId() != -1) {
				actionBar.setTitle(getTitleResId());
			}

			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setHomeButtonEnabled(true);

			if (shouldShowHomeAsUp()) {
				actionBar.setDisplayHomeAsUpEnabled(true);
				getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
			}
		}
	}

	protected void setTitleResource(int titleResource) {
		// Only positive ids are applied, so 0 or -1 leaves the title unchanged.
		if (shouldShowToolbar() && titleResource > 0) {
			getSupportActionBar().setTitle(titleResource);
		}
	}

	protected void setTitleText(String title) {
		if (shouldShowToolbar()) {
			getSupportActionBar().setTitle(title);
		}
	}

	protected boolean shouldShowToolbar() {
		return true;
	}

	protected boolean shouldShowHomeAsUp() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(getLayoutResId());
		ButterKnife.bind(this);
		setupToolbar();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The up arrow runs onBackPressed, so a subclass override, such as one that sets a
			// result, also applies to up navigation.
			case android.R.id.home:
				onBackPressed();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();

		com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(String.format("Resuming: %s",
				this.getClass().getCanonicalName()));

		// A screen that returns null is not tracked.
		if (getTrackingScreen() != null) {
			Analytics.trackScreen(this, getTrackingScreen());
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// getApiClientListener must return the same object here and in onStop, or the removal
		// would not match the registration.
		if (getApiClientListener() != null) {
			apiClient.addApiClientListener(getApiClientListener());
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (getApiClientListener() != null) {
			apiClient.removeApiClientListener(getApiClientListener());
		}
	}

	protected ApiClient.ApiClientListener getApiClientListener() {
		return null;
	}

	/**
	 * A screen that loads the app configuration before going on (the splash) returns it here;
	 * the others return null and skip the configuration flow.
	 */
	protected LiveData<Resource<Configuration>> getConfigurationData() {
		return null;
	}

	protected ProgressBar getProgressBar() {
		return null;
	}

	protected View getRefreshButton() {
		return null;
	}

	protected void openLogin() {
	}

	protected void openMain() {
	}

	protected void reloadConfiguration() {
	}

	/**
	 * Runs after the subclass's onCreate, so its content view exists. The configuration is
	 * loaded once here; an error shows the refresh button, which loads it again.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		LiveData<Resource<Configuration>> configurationData = getConfigurationData();
		if (configurationData == null) {
			return;
		}
		if (getRefreshButton() != null) {
			getRefreshButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					reloadConfiguration();
				}
			});
		}
		// The observer is tied to this activity's lifecycle, so status changes reach
		// onConfigurationChanged only while the activity is at least started.
		configurationData.observe(this, new Observer<Resource<Configuration>>() {
			@Override
			public void onChanged(Resource<Configuration> resource) {
				onConfigurationChanged(resource);
			}
		});
		// The first load starts once the refresh button and the observer are in place.
		reloadConfiguration();
	}

	/**
	 * A loaded configuration is stored, then the main screen opens for a signed-in member and the
	 * login screen otherwise, and this screen closes.
	 */
	private void onConfigurationChanged(Resource<Configuration> resource) {
		ProgressBar progressBar = getProgressBar();
		View refreshButton = getRefreshButton();
		// LOADING shows the progress bar and hides the refresh button, and ERROR does the reverse.
		// Other statuses change nothing, and missing views are skipped.
		switch (resource.getStatus()) {
			case LOADING:
				if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
				if (refreshButton != null) refreshButton.setVisibility(View.GONE);
				break;
			case SUCCESS:
				if (progressBar != null) progressBar.setVisibility(View.GONE);
				// A success without data still leads to openMain or openLogin; only storing the
				// configuration is skipped.
				if (resource.getData() != null) {
					PreferenceHelper.getInstance(this).setConfiguration(resource.getData());
				}
				if (UserSession.hasUser()) {
					openMain();
				} else {
					openLogin();
				}
				finish();
				break;
			case ERROR:
				if (progressBar != null) progressBar.setVisibility(View.GONE);
				if (refreshButton != null) refreshButton.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	protected abstract AnalyticsScreen getTrackingScreen();

	protected abstract int getTitleResId();

	protected abstract int getLayoutResId();
}
