/*
 * Shows an Activity's name, color name and description in a bound layout. setContent writes the
 * name, writes the color only when one is set, and hides the description row when the text is null
 * or empty.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;
import dk.dorviren.entities.Activity;

import app.session.FormatUtils;

public class ActivityDetailsView extends BaseLayoutView {

    @BindView(R.id.activityDetailsName)
    public TextView activityDetailsName;

    @BindView(R.id.colorText)
    public TextView colorText;

    @BindView(R.id.desc)
    public TextView desc;

    @BindView(R.id.descLayout)
    public LinearLayout descLayout;


    public ActivityDetailsView(Context context) {
	super(context);
    }

    @Override
    protected int getLayoutResource() {
	return R.layout.view_activity_details;
    }

    public void setContent(Activity activity) {
	activityDetailsName.setText(activity.getName());
	if (activity.getColor() != null) {
	    // Without a color, the color text keeps whatever it held before.
	    colorText.setText(activity.getColor().getName());
	}

	// Hides the row for a null or empty description, and the text is still assigned on the next
	// line either way.
	if (FormatUtils.isNullOrEmpty(activity.getDescription())) {
	    descLayout.setVisibility(GONE);
	}
	desc.setText(activity.getDescription());
    }
}
