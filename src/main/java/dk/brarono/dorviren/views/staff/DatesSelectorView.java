/*
 * A selector view for search dates that only supplies its layout resource and holds no fields of
 * its own.
 */
package dk.brarono.dorviren.views.staff;

import android.content.Context;
import android.util.AttributeSet;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public final class DatesSelectorView extends BaseLayoutView {

    public DatesSelectorView(Context ctx) {
        super(ctx);
    }

    public DatesSelectorView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    /**
     * All content comes from view_search_dates_selector.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.view_search_dates_selector;
    }

}
