/*
 * A selectable list item view for staff activities that only supplies its layout,
 * item_generic_selectable.
 */
package dk.brarono.dorviren.views.staff;

import android.content.Context;
import android.util.AttributeSet;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public final class StaffActivitySelectorItemView extends BaseLayoutView {

    public StaffActivitySelectorItemView(Context context) {
        super(context);
    }

    public StaffActivitySelectorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shares the generic selectable item layout; no fields are bound.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.item_generic_selectable;
    }

}
