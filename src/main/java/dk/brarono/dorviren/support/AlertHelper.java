package dk.brarono.dorviren.support;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Plain alert dialogs with one OK button.
 */
public final class AlertHelper {

	private AlertHelper() {
	}

	/**
	 * Shows the message; cancelable tells whether back or a tap outside also closes it.
	 */
	public static void showMessage(Context context, int messageResId, boolean cancelable) {
		new AlertDialog.Builder(context)
				.setMessage(messageResId)
				.setPositiveButton(android.R.string.ok, null)
				.setCancelable(cancelable)
				.show();
	}
}
