/*
 * Layout view that inflates the same search_filter layout as SearchOverviewView, but adds no
 * fields, content filling or click handling of its own.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public final class SearchOverviewViewNew extends BaseLayoutView {

    public SearchOverviewViewNew(Context context) {
        super(context);
    }

    public SearchOverviewViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.search_filter;
    }

}
