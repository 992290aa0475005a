/*
 * A list item view that only names its layout, item_available_times, and binds no fields.
 */
package dk.brarono.dorviren.views.staff;

import android.content.Context;
import android.util.AttributeSet;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public final class AvailableTimesItemView extends BaseLayoutView {

    public AvailableTimesItemView(Context context) {
        super(context);
    }

    public AvailableTimesItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The whole item content comes from this layout.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.item_available_times;
    }

}
