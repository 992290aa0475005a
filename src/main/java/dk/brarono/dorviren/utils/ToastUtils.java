/*
 * Shows a message as a short toast, from whatever context the caller passes.
 */
package dk.brarono.dorviren.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public final class ToastUtils {

	private ToastUtils() {
	}

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
