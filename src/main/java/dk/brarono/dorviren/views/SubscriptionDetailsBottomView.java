/*
 * Bottom panel showing subscription details; it lays itself out once at full height, records that
 * height, and then collapses to zero height. getInitialMeasuredHeight exposes the recorded value.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class SubscriptionDetailsBottomView extends BaseLayoutView {

    @BindView(R.id.subscriptionTopLayout)
    public LinearLayout subscriptionTopLayout;

    @BindView(R.id.subscriptionDetailsLayout)
    public LinearLayout subscriptionDetailsLayout;

    @BindView(R.id.subscriptionDetails)
    public TextView subscriptionDetails;

    @BindView(R.id.subscriptionStartDate)
    public TextView subscriptionStartDate;

    @BindView(R.id.subscriptionPrice)
    public TextView subscriptionPrice;

    /**
     * -1 means no layout has happened yet.
     */
    private int _initialMeasuredHeight = -1;

    public SubscriptionDetailsBottomView(Context context) {
        super(context);
        init();
    }

    public SubscriptionDetailsBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_subscription_bottom;
    }

    /**
     * Measures once during construction with an exact zero width and height, before any parent has
     * laid the view out.
     */
    private void init()
    {
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);

        measure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns -1 before the first layout pass, so read it only after the view has been laid out.
     */
    public int getInitialMeasuredHeight()
    {
        return _initialMeasuredHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // On the first layout, remember the full height and start collapsed
        if (_initialMeasuredHeight == -1) {
            // The value is the measured height from the most recent measure pass, which is what
            // this layout just used.
            _initialMeasuredHeight = this.getMeasuredHeight();
            // The zero height applies on the layout pass that requestLayout asks for.
            this.getLayoutParams().height = 0;
            this.requestLayout();
        }
    }
}
