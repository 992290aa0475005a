package dk.brarono.dorviren.ui;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorviren.genericapp.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * Short messages at the bottom of an activity's screen: errors on the destructive brand colour,
 * other messages on the primary one.
 */
public final class MessageHelper {

	private MessageHelper() {
	}

	public static void showError(Activity activity, String message) {
		show(activity, message, R.color.brand_color_destructive);
	}

	public static void showMessage(Activity activity, String message) {
		show(activity, message, R.color.brand_color_primary);
	}

	private static void show(Activity activity, String message, int backgroundColorRes) {
		View content = activity.findViewById(android.R.id.content);
		Snackbar snackbar = Snackbar.make(content, message != null ? message : "", Snackbar.LENGTH_LONG);
		snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, backgroundColorRes));
		snackbar.show();
	}
}
