/*
 * Describes a row with two opening-hour periods, each a LinearLayout paired with a days label,
 * inflated from row_opening_hours. The fields are public for callers to fill.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class OpeningHoursRowView extends BaseLayoutView {

    @BindView(R.id.openingHoursRow)
    public LinearLayout openingHoursRow;

    @BindView(R.id.openingHoursPeriod1)
    public LinearLayout openingHoursPeriod1;

    @BindView(R.id.openingHoursPeriod1Days)
    public TextView openingHoursPeriod1Days;

    @BindView(R.id.openingHoursPeriod2)
    public LinearLayout openingHoursPeriod2;

    @BindView(R.id.openingHoursPeriod2Days)
    public TextView openingHoursPeriod2Days;

    /**
     * Only the Context constructor exists, so the view is built in code; inflating it from XML
     * would need the (Context, AttributeSet) form.
     */
    public OpeningHoursRowView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.row_opening_hours;
    }
}
