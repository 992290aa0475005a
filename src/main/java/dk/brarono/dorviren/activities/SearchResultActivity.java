package dk.brarono.dorviren.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorviren.genericapp.R;

import dk.dorviren.entities.Search;
import dk.brarono.dorviren.activities.main.BaseNavigationActivity;
import dk.brarono.dorviren.availablebookings.AvailableBookingsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The classes found by one given search (such as all classes of a center), in the bookings list
 * with a back arrow. Back at the list closes the screen.
 */
public final class SearchResultActivity extends BaseNavigationActivity {
	private static final String BUNDLE_SEARCH = "bundle_search";

	public static Intent createIntent(Context context, Search search) {
		Intent intent = new Intent(context, SearchResultActivity.class);
		intent.putExtra(BUNDLE_SEARCH, search);
		return intent;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_login;
	}

	@Override
	public List<Fragment> createFragments() {
		Search search = getIntent().getParcelableExtra(BUNDLE_SEARCH);
		List<Fragment> fragments = new ArrayList<>();
		fragments.add(AvailableBookingsFragment.Companion.newInstance(true, search));
		return fragments;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupNavController(savedInstanceState);
	}
}
