package dk.brarono.dorviren.activities;

import android.content.Context;
import android.content.Intent;

/**
 * A center's 360° tour: the panorama page shown full screen under a toolbar.
 */
public class Tour360Activity extends WebViewActivity {

	public static Intent createIntent(Context context, String panorama) {
		Intent intent = new Intent(context, Tour360Activity.class);
		intent.putExtra(BUNDLE_URL, panorama);
		return intent;
	}
}
