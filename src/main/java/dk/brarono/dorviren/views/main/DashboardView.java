/*
 * A refreshable dashboard that inflates main_dashboard and collects views in its content
 * container. addContentView appends children, and getContentView reads them back by position.
 */
package dk.brarono.dorviren.views.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.brarono.dorviren.views.BaseRefreshableLayout;

public class DashboardView extends BaseRefreshableLayout {
    @Override
    protected int getLayoutResource() {
        return R.layout.main_dashboard;
    }

    @BindView(R.id.contentView)
    public ViewGroup content;

    public DashboardView(Context context) {
        super(context);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Appends at the end, so a view's index equals the number of children content held before the
     * call.
     */
    public void addContentView(View view) {
        content.addView(view);
    }
    
    /**
     * Out of range indices return null from getChildAt rather than throwing.
     */
    public View getContentView(int index) {
        return content.getChildAt(index);
    }
}
