/*
 * Layout view for the info dialog. It inflates view_dialog_info and exposes the header, message,
 * confirm, cancel and icon views as public fields for InfoDialog.bind to fill.
 */
package dk.brarono.dorviren.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class InfoDialogView extends BaseLayoutView {
	@BindView(R.id.dialogHeader)
	public TextView dialogHeader;
	@BindView(R.id.dialogMessage)
	public TextView dialogMessage;
	@BindView(R.id.confirm)
	public TextView confirm;
	@BindView(R.id.cancel)
	public TextView cancel;
	@BindView(R.id.icon)
	public ImageView icon;

	public InfoDialogView(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.view_dialog_info;
	}
}
