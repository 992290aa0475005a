/*
 * Shared stateless listener that only dismisses its dialog; MessageAdapter uses it for the No
 * button of the delete confirmation.
 */
package app.messages.adapter;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

	public static final CancelClickListener instance = new CancelClickListener();

	private CancelClickListener() {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
