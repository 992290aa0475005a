package dk.brarono.dorviren.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorviren.firebase.AnalyticsScreen;
import com.dorviren.firebase.Analytics;
import com.dorviren.genericapp.R;

import dk.brarono.dorviren.requests.ApiClient;

/**
 * Subclasses supply the layout, title and tracking screen. onCreate inflates, binds, then sets up
 * the toolbar, because the toolbar field exists only after binding.
 */
public abstract class BaseActivity extends AppCompatActivity {
	@BindView(R.id.toolbar)
	protected Toolbar toolbar;

	/**
	 * Listeners on this shared client are added in onStart and removed in onStop.
	 */
	protected ApiClient apiClient = ApiClient.getInstance();

	private void setupToolbar() {
		if (shouldShowToolbar()) {
			setSupportActionBar(toolbar);

			androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

			if (actionBar == null) {
				return;
			}

			// Only -1 skips the title call. 0 is still passed through.
			if (getTitleResId() != -1) {
				actionBar.z(getTitleResId());
			}

			actionBar.t(true);
			actionBar.x(true);

			if (shouldShowHomeAsUp()) {
				actionBar.s(true);
				getSupportActionBar().v(R.drawable.ic_arrow_back);
			}
		}
	}

	protected void setTitleResource(int titleResource) {
		// Unlike setupToolbar, only positive ids are applied.
		if (shouldShowToolbar() && titleResource > 0) {
			getSupportActionBar().z(titleResource);
		}
	}

	protected void setTitleText(String title) {
		if (shouldShowToolbar()) {
			getSupportActionBar().A(title);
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
			case android.R.id.home:
				// Home goes through onBackPressed, so subclass back handling, such as setting a
				// result, also runs for the up arrow.
				onBackPressed();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();

		com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().c(String.format("Resuming: %s",
				this.getClass().getCanonicalName()));

		// Null means the screen is not tracked.
		if (getTrackingScreen() != null) {
			Analytics.trackScreen(this, getTrackingScreen());
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// getApiClientListener must return the same instance here and in onStop, or removal won't
		// match.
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

	protected abstract AnalyticsScreen getTrackingScreen();

	protected abstract int getTitleResId();

	protected abstract int getLayoutResId();
}
