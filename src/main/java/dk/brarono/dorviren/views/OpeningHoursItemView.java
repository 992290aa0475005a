/*
 * Describes one opening-hours item inflated from item_opening_hours that exposes a single public
 * text field for callers to fill.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class OpeningHoursItemView extends BaseLayoutView {

    @BindView(R.id.openingHoursText)
    public TextView openingHoursText;

    public OpeningHoursItemView(Context context) {
        super(context);
    }

    public OpeningHoursItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_opening_hours;
    }
}
