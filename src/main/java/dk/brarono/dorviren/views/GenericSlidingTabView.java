/*
 * A tab strip over a CustomViewPager, with one switch for screens that show their content without
 * tabs.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;
import dk.brarono.dorviren.widgets.CustomViewPager;
import dk.brarono.dorviren.widgets.SlidingTabLayout;

public class GenericSlidingTabView extends BaseLayoutView {

    @BindView(R.id.tabs) public SlidingTabLayout tabs;
    @BindView(R.id.viewPager) public CustomViewPager viewPager;

    public GenericSlidingTabView(Context context) {
        super(context);
    }

    public GenericSlidingTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.generic_sliding_tablayout;
    }

    /**
     * Needs the bound views to be present. GONE removes the tab strip from layout entirely, unlike
     * INVISIBLE, which would keep its space.
     */
    public void setHasNoTabs() {
        tabs.setVisibility(GONE);
        viewPager.setPagingEnabled(false);
        viewPager.setOffscreenPageLimit(0);
    }
}
