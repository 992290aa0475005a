/*
 * Custom layout view that inflates view_activity_dialog and exposes a single container; callers
 * append activity item views to it one by one and can empty it again.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class ActivityDialogView extends BaseLayoutView {

    @BindView(R.id.activity_item_container)
    protected LinearLayout activity_item_container;

    public ActivityDialogView(Context context) {
        super(context);
    }

    public ActivityDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Views go to the end of the container in call order, and the container field must already be
     * bound.
     */
    public void addActivityToLayout(View activityView) {
        activity_item_container.addView(activityView);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_activity_dialog;
    }

    /**
     * Overrides removeAllViews so that only the container's children are removed, leaving the
     * inflated layout itself in place.
     */
    @Override
    public void removeAllViews() {
        activity_item_container.removeAllViews();
    }
}
