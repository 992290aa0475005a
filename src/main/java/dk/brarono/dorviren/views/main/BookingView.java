/*
 * A booking screen that inflates view_new_booking and exposes its SlidingTabLayout and
 * CustomViewPager as public fields, so the caller can attach a pager adapter and connect the tabs
 * to it.
 */
package dk.brarono.dorviren.views.main;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;
import dk.brarono.dorviren.widgets.CustomViewPager;
import dk.brarono.dorviren.widgets.SlidingTabLayout;

public class BookingView extends BaseLayoutView {
    @Override
    protected int getLayoutResource() {
        return R.layout.view_new_booking;
    }

    @BindView(R.id.tabs)
    public SlidingTabLayout tabs;
    @BindView(R.id.viewPager)
    public CustomViewPager viewPager;
    
    public BookingView(Context context) {
        super(context);
    }

    public BookingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
