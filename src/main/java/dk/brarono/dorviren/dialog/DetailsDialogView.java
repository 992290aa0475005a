/*
 * Layout view for a details dialog. It inflates view_dialog_details and exposes the header, start
 * and end dates, fee, extras list and confirm and cancel controls as public fields, which
 * DetailsDialogView_ViewBinding fills. Presenters then set text and visibility on these fields
 * directly.
 */
package dk.brarono.dorviren.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class DetailsDialogView extends BaseLayoutView {
	@BindView(R.id.root)
	public LinearLayout root;
	@BindView(R.id.dialogHeader)
	public TextView dialogHeader;
	@BindView(R.id.startDate)
	public TextView startDate;
	@BindView(R.id.startDateLabel)
	public TextView startDateLabel;
	@BindView(R.id.endDate)
	public TextView endDate;
	@BindView(R.id.endDateLabel)
	public TextView endDateLabel;
	@BindView(R.id.endDateLayout)
	public LinearLayout endDateLayout;
	@BindView(R.id.confirm)
	public TextView confirm;
	@BindView(R.id.extraLayer)
	public LinearLayout extraLayer;
	@BindView(R.id.startDateLayout)
	public LinearLayout startDateLayout;
	@BindView(R.id.extraHeader)
	public TextView extraHeader;
	@BindView(R.id.extraList)
	public RecyclerView extraList;
	@BindView(R.id.fee)
	public TextView fee;
	@BindView(R.id.feeLayout)
	public LinearLayout feeLayout;
	@BindView(R.id.cancel)
	public TextView cancel;

	@Override
	protected int getLayoutResource() {
		return R.layout.view_dialog_details;
	}

	/**
	 * The constructor is protected, so only this package or subclasses create instances.
	 */
	protected DetailsDialogView(Context context) {
		super(context);
	}
}
